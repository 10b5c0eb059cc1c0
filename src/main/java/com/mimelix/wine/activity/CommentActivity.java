/*
 * Lists the goods of one order so each can be rated. A sticky HoIdCommentEvent, if one has been
 * posted, is delivered when onCreate registers with EventBus and sets the order id. Every
 * onPostResume then fetches that order's goods using the id and the stored HP_ID, parses them into
 * orderComment and installs a new OrderCommentAdapter. Each row's button posts that row's goods as
 * a sticky CommentStarEvent and opens the rating screen.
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
import android.widget.Button;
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
import com.mimelix.wine.event.CommentStarEvent;
import com.mimelix.wine.event.HoIdCommentEvent;
import com.mimelix.wine.model.OrderComment;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.utils.SPUtils;
import com.mimelix.wine.widgets.SquareImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentActivity extends AppCompatActivity {


    @BindView(R.id.bar_title)
    TextView barTitle;
    OrderCommentAdapter orderCommentAdapter;
    @BindView(R.id.rv_goods_comment)
    RecyclerView rvGoodsComment;
    OrderComment orderComment;
    List<String> imgList = new ArrayList<>();
    /**
     * Filled by onEvent; getOrderList sends whatever it holds as ho_id, so the event has to arrive
     * before the first fetch.
     */
    private String ho_id;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        ButterKnife.bind(this);
        // Registering here, before onPostResume starts the first fetch, lets the sticky order-id
        // event set ho_id in time.
        EventBus.getDefault().register(this);


        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        barTitle.setText("评价");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in onCreate, so EventBus stops holding this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Fetching in onPostResume reloads the list after returning from the rating screen, so a
        // rating made there can show in the button labels.
        getOrderList();
    }

    private void getOrderList() {
        KsoapUtils.call(Constant.ORDER_COMMENT, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("ORDER_COMMENT", "callBack: " + result);
                if (result != null) {
                    orderComment = new Gson().fromJson(result, OrderComment.class);
                    setGoodsList();
                }
            }
        }, new Property("ho_id", ho_id), new Property("hp_id", SPUtils.get(this, "HP_ID", 0)));
    }

    private void setGoodsList() {
        // The layout manager and the adapter are both replaced on each reply; the adapter
        // constructor reads orderComment, which the callback sets just before this call.
        rvGoodsComment.setLayoutManager(new LinearLayoutManager(this));
        orderCommentAdapter = new OrderCommentAdapter(this);
        rvGoodsComment.setAdapter(orderCommentAdapter);
    }


    public class OrderCommentAdapter extends BaseQuickAdapter<OrderComment.DatasBean> {

        public OrderCommentAdapter(Context context) {
            super(context, R.layout.item_goods_comment, orderComment.getDatas());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, final OrderComment.DatasBean datasBean) {
            baseViewHolder.setText(R.id.tv_name_comment, datasBean.getHOS_Name())
                    .setText(R.id.tv_year_comment, datasBean.getHOS_Code())
                    .setText(R.id.tv_count_comment, datasBean.getHOS_Firstcount())
                    .setText(R.id.tv_price_comment, datasBean.getHOS_Money());
            Glide.with(mContext)
                    .load(datasBean.getHJPI_Image())
                    .crossFade()
                    .into((SquareImageView) baseViewHolder.getView(R.id.iv_goods_comment));

            Button goComment = baseViewHolder.getView(R.id.btn_comment_comment);
            // A PJ value other than "0" marks an item already rated, and the button then reads
            // "查看评价"; otherwise it reads "去评价".
            if (!datasBean.getPJ().equals("0")) {
                goComment.setText("查看评价");
            } else {
                goComment.setText("去评价");
            }
            goComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posted sticky, so a subscriber that registers after this call, such as the
                    // screen started next, still gets this row's data.
                    EventBus.getDefault().postSticky(new CommentStarEvent(datasBean));
                    startActivity(new Intent(CommentActivity.this, CommentStarActivity.class));
                }
            });
        }
    }


    /**
     * Sticky subscription: the latest HoIdCommentEvent is delivered at register time even if it
     * was posted before this activity existed.
     */
    @Subscribe(sticky = true)
    public void onEvent(HoIdCommentEvent event) {
        ho_id = event.getmId();
        Log.i("ho_id", "onEvent: " + ho_id);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

}
