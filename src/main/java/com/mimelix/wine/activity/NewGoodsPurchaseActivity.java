/*
 * Shows a new-goods screen: an image banner in the list header, a scrolling list of products and a
 * footer. onCreate inflates the header and footer first, then starts two KsoapUtils requests. The
 * banner response is parsed into HomeBanner and fed to the header banner. The goods response is
 * parsed into NewGoods, wrapped as MultipleItem rows that alternate between two mirrored layouts,
 * and shown by NewGoodsAdapter. Tapping a row posts a sticky GoodsIdEvent with that row's HJP_ID
 * and opens GoodsDetailsActivity. The newGoods and newGoodsPic fields hold the parsed responses
 * that the callbacks and click handlers read.
 */
package com.mimelix.wine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.model.NewGoods;
import com.mimelix.wine.model.HomeBanner;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.widgets.BannerItem;
import com.mimelix.wine.widgets.MultipleItem;
import com.mimelix.wine.widgets.SimpleImageBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewGoodsPurchaseActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.rv_new_goods)
    RecyclerView rvNewGoods;
    private HomeBanner newGoodsPic;
    SimpleImageBanner bannerNewGoods;
    private NewGoods newGoods;
    private View headView;
    private View footerView;
    private NewGoodsAdapter newGoodsAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android needs window features requested before setContentView, so this call has to stay
        // above it.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_new_purchase);
        // The @BindView fields stay null until this call, so it must come before the first use of
        // barTitle.
        ButterKnife.bind(this);
        barTitle.setText("新品抢购");
        // The header and footer are inflated before either request starts, because the callbacks
        // use bannerNewGoods, headView and footerView.
        initRvHeader();
        initRvFooter();
        initBanner();
        initNewGoods();
    }

    private void initNewGoods() {
        KsoapUtils.call(Constant.ADVER_XPQG, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String s) {
                // When the response is null nothing is parsed and no adapter is set, so the list
                // stays empty.
                if (s != null) {
                    Log.e("XPQG=====>>>>", s);
                    newGoods = new Gson().fromJson(s, NewGoods.class);
                    getMultipleItemList(newGoods);
                    setNewGoodsList();
                }
            }
        });
    }

    private void setNewGoodsList() {
        // The layout manager and a new adapter are set only once a response arrives, so the
        // RecyclerView has neither until then.
        rvNewGoods.setLayoutManager(new LinearLayoutManager(this));
        newGoodsAdapter = new NewGoodsAdapter(this,
                getMultipleItemList(newGoods));
        newGoodsAdapter.addHeaderView(headView);
        newGoodsAdapter.addFooterView(footerView);
        rvNewGoods.setAdapter(newGoodsAdapter);
        newGoodsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The event is sticky so that GoodsDetailsActivity, which registers after it
                // starts, still receives the id. The clicked position is used directly as an index
                // into newGoods.getDatas().
                EventBus.getDefault().postSticky(
                        new GoodsIdEvent(newGoods.getDatas().get(position).getHJP_ID()));
                startActivity(new Intent(NewGoodsPurchaseActivity.this, GoodsDetailsActivity.class));
            }
        });
    }

    private void initRvHeader() {
        // With a null parent, the root's layout params from XML are not applied. The header is
        // attached later through addHeaderView.
        headView = LayoutInflater.from(this).inflate(R.layout.new_purchase_head, null);
        bannerNewGoods = (SimpleImageBanner) headView.findViewById(R.id.banner_new_goods);
        // The listener body is empty, so tapping a banner image does nothing.
        bannerNewGoods.setOnItemClickL(new BaseBanner.OnItemClickL() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    private void initRvFooter() {
        footerView = LayoutInflater.from(this).inflate(R.layout.new_purchase_foot, null);
        // The footer is also inflated without a parent and so has no layout params. It is given
        // full width, wrapped height and centre gravity here.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        footerView.setLayoutParams(params);
    }

    private void initBanner() {
        KsoapUtils.call(Constant.ADVER_XPZS, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String s) {
                if (s != null) {
                    Log.e("Banner", s);
                    newGoodsPic = new Gson().fromJson(s, HomeBanner.class);
                    // This depends on initRvHeader having already set bannerNewGoods. The banner
                    // is given its items and starts auto-scrolling in one chained call.
                    bannerNewGoods.setSource(getBannerList()).startScroll();
                }
            }
        });
    }

    /**
     * Builds one BannerItem per HomeBanner entry, copying only the image URL and keeping the
     * server's order. It must be called only after newGoodsPic has been parsed.
     */
    public ArrayList<BannerItem> getBannerList() {
        ArrayList<BannerItem> list = new ArrayList<>();
        for (int i = 0; i < newGoodsPic.getDatas().size(); i++) {
            BannerItem item = new BannerItem();
            item.imgUrl = newGoodsPic.getDatas().get(i).getHAS_Image();
            list.add(item);
        }
        return list;
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Positions alternate between types: 0 and 2 get ODD_MODE, and 1 gets EVEN_MODE. These values
     * must match the addItemType calls in NewGoodsAdapter.
     */
    private List<MultipleItem> getMultipleItemList(NewGoods newGoods) {
        // The result has the same length and order as getDatas(), so row i wraps data entry i. For
        // three entries the types come out ODD, EVEN, ODD.
        List<MultipleItem> list = new ArrayList<>();
        for (int i = 0; i < newGoods.getDatas().size(); i++) {
            MultipleItem item = new MultipleItem();

            // even positions use the odd layout, odd positions the even layout
            if (i % 2 == 0) {
                item.setItemType(MultipleItem.ODD_MODE);
            } else {
                item.setItemType(MultipleItem.EVEN_MODE);
            }
            item.setData(newGoods.getDatas().get(i));
            list.add(item);
        }
        return list;
    }

    /**
     * Each row's type is tied to one layout through addItemType. convert then fills whichever view
     * ids that layout has.
     */
    private class NewGoodsAdapter extends BaseMultiItemQuickAdapter<MultipleItem> {

        public NewGoodsAdapter(Context context, List<MultipleItem> data) {
            super(context, data);
            addItemType(MultipleItem.ODD_MODE, R.layout.item_new_purchase_odd);
            addItemType(MultipleItem.EVEN_MODE, R.layout.item_new_purchase_even);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MultipleItem multipleItem) {
            // ODD_MODE fills the right-hand text with the picture on the left, and EVEN_MODE mirrors
            // it. Any other type leaves the row unfilled.
            NewGoods.DatasBean data = multipleItem.getData();
            switch (baseViewHolder.getItemViewType()) {
                case MultipleItem.ODD_MODE:
                    baseViewHolder.setText(R.id.tv_right_name_new, data.getHJP_Name())
                            .setText(R.id.tv_right_year_new, data.getHJP_Year())
                            .setText(R.id.tv_right_color_new, data.getHJP_Colours())
                            .setText(R.id.tv_right_alcoholic_new, data.getHJP_Alcohol())
                            .setText(R.id.tv_right_rmb_new, data.getHJP_LPrice());
                    // Glide.with(activity) ties the image load to this activity's lifecycle. The
                    // picture goes into the left ImageView and fades in over any placeholder.
                    Glide.with(NewGoodsPurchaseActivity.this)
                            .load(data.getHJPI_Image())
                            .crossFade()
                            .into((ImageView) baseViewHolder.getView(R.id.iv_left_pic_new));
                    break;
                case MultipleItem.EVEN_MODE:
                    baseViewHolder.setText(R.id.tv_left_name_new, data.getHJP_Name())
                            .setText(R.id.tv_left_year_new, data.getHJP_Year())
                            .setText(R.id.tv_left_color_new, data.getHJP_Colours())
                            .setText(R.id.tv_left_alcoholic_new, data.getHJP_Alcohol())
                            .setText(R.id.tv_left_rmb_new, data.getHJP_LPrice());
                    // Same load as the ODD_MODE case, but the picture goes into the right-hand
                    // ImageView.
                    Glide.with(NewGoodsPurchaseActivity.this)
                            .load(data.getHJPI_Image())
                            .crossFade()
                            .into((ImageView) baseViewHolder.getView(R.id.iv_right_pic_new));
                    break;
            }
        }
    }
}
