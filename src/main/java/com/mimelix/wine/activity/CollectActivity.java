/*
 * Shows the user's collected goods, reloaded from the server on every resume with the stored
 * HP_ID. Each successful reply is parsed into collection, and a new CollectionAdapter is built
 * over its rows. The adapter reads its list from the collection field when it is constructed, so
 * that field must be set first. Tapping a row posts the goods id as a sticky GoodsIdEvent and
 * opens the details screen.
 */
package com.mimelix.wine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.Property;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.model.Collection;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class CollectActivity extends AppCompatActivity {
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.rv_goods_collection)
    RecyclerView rvGoodsCollection;
    @BindView(R.id.back)
    ImageView back;
    private CollectionAdapter collectionAdapter;

    /**
     * Set by each fetch before the adapter is created; both the adapter constructor and the row
     * click handler read it.
     */
    Collection collection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collected);
        ButterKnife.bind(this);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        barTitle.setText("我的收藏");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the fetch in onResume redraws the list each time the user comes back, for
        // example from the details screen.
        KsoapUtils.call(Constant.COLLECTION_LIST, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("COLLECTION_LIST", "callBack: " + result);
                if (result != null) {
                    collection = new Gson().fromJson(result, Collection.class);
                    // The layout manager and the adapter are replaced on each reply rather than
                    // updated in place.
                    rvGoodsCollection.setLayoutManager(new LinearLayoutManager(CollectActivity.this));
                    collectionAdapter = new CollectionAdapter(CollectActivity.this);
                    rvGoodsCollection.setAdapter(collectionAdapter);
                    // Only a null list gets the empty view; a list that is present but empty shows
                    // no rows and no placeholder.
                    if (collection.getDatas() == null) {
                        View emptyView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) rvGoodsCollection.getParent(), false);
                        collectionAdapter.setEmptyView(emptyView);
                    }
                    collectionAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int i) {
                            // Sticky posting keeps the event after delivery, so a subscriber that
                            // registers after this call still gets the id.
                            EventBus.getDefault().postSticky(new GoodsIdEvent(collection.getDatas().get(i).getHJP_ID()));
                            startActivity(new Intent(CollectActivity.this, GoodsDetailsActivity.class));
                        }
                    });
                }
            }
        }, new Property("hp_id", SPUtils.get(this, "HP_ID", 0)));
    }

    /**
     * An inner class, so convert can use CollectActivity.this for Glide and the constructor can
     * reach the collection field.
     */
    public class CollectionAdapter extends BaseQuickAdapter<Collection.DatasBean> {

        public CollectionAdapter(Context context) {
            super(context, R.layout.item_goods_collection, collection.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Collection.DatasBean datasBean) {
            // Each row shows the name, year, colours and list price as text and loads the product
            // image into the row's image view.
            baseViewHolder.setText(R.id.tv_name_collection, datasBean.getHJP_Name());
            baseViewHolder.setText(R.id.tv_count_year, datasBean.getHJP_Year());
            baseViewHolder.setText(R.id.tv_count_color, datasBean.getHJP_Colours());
            baseViewHolder.setText(R.id.tv_price_order, datasBean.getHJP_LPrice());
            Glide.with(CollectActivity.this)
                    .load(datasBean.getHJPI_Image())
                    .crossFade()
                    .into((ImageView) baseViewHolder.getView(R.id.iv_goods_collection));
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
