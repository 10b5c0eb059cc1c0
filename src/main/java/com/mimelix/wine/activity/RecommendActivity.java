/*
 * Shows a recommendation screen: a RecyclerView list of goods under a header that holds a
 * scrolling image banner and one featured item. onCreate binds the views, builds the header and
 * starts three KsoapUtils requests. Each callback parses its JSON with Gson into a field and fills
 * its own part of the screen, so the parts appear in whatever order the replies come back. The
 * adapter and the header are attached only when the Advertise_YPTJ reply arrives. Tapping the
 * featured item or a list row posts a sticky GoodsIdEvent with the goods ID, then starts
 * GoodsDetailsActivity.
 */
package com.mimelix.wine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.mimelix.wine.R;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.model.Adver_YPHH;
import com.mimelix.wine.model.Adver_YPTJ;
import com.mimelix.wine.model.HomeBanner;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.widgets.BannerItem;
import com.mimelix.wine.widgets.MultipleItemYPTJ;
import com.mimelix.wine.widgets.SimpleImageBanner;
import com.mimelix.wine.widgets.SquareImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendActivity extends AppCompatActivity{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bar_title)
    TextView barTitle;
    @BindView(R.id.rv_goods_recommend)
    RecyclerView rvGoodsRecommend;

    /**
     * The header is built in onCreate. The Advertise_YPHH and Advertise_YPZS callbacks fill its
     * child views, but it joins the list only in the Advertise_YPTJ callback.
     */
    View headView;
    /**
     * This holds the parsed Advertise_YPHH reply. It stays null until that reply arrives, which is
     * why the header click listener checks it first.
     */
    Adver_YPHH adver_yphh;
    /**
     * This holds the parsed Advertise_YPTJ reply. Row click positions are used as indexes into its
     * data list.
     */
    Adver_YPTJ adver_yptj;
    /**
     * This holds the parsed Advertise_YPZS reply, which getBannerList reads. It must be set before
     * that method runs.
     */
    HomeBanner adver_ypzs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        ButterKnife.bind(this);
        // The layout has its own back and bar_title views, so the action bar is hidden whenever
        // the theme supplies one.
        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        barTitle.setText("优品推荐");

        // The header is inflated with no parent, so nothing shows it until the list adapter takes
        // it as a header view.
        headView = LayoutInflater.from(this).inflate(R.layout.header_yptj,null);
        final SimpleImageBanner sibImgRecommend = (SimpleImageBanner) headView.findViewById(R.id.sib_img_recommend);
        // The view with id iv_goods1_recommend gets image 3, and the view with id
        // iv_goods4_recommend gets image 0.
        final SquareImageView ivGoods1Recommend = (SquareImageView) headView.findViewById(R.id.iv_goods1_recommend);
        final ImageView ivGoods2Recommend = (ImageView) headView.findViewById(R.id.iv_goods2_recommend);
        final ImageView ivGoods3Recommend = (ImageView) headView.findViewById(R.id.iv_goods3_recommend);
        final ImageView ivGoods4Recommend = (ImageView) headView.findViewById(R.id.iv_goods4_recommend);
        final TextView tvNameYptjZs = (TextView) headView.findViewById(R.id.tv_name_yptj_zs);
        final TextView tvPriceYptjZs = (TextView) headView.findViewById(R.id.tv_price_yptj_zs);
        final TextView tvYearYptjTable = (TextView) headView.findViewById(R.id.tv_year_yptj_table);
        final TextView tvColorYptjTable = (TextView) headView.findViewById(R.id.tv_color_yptj_table);
        final TextView tvOrigionYptjTable = (TextView) headView.findViewById(R.id.tv_origion_yptj_table);
        final TextView tvAlcoholYptjTable = (TextView) headView.findViewById(R.id.tv_alcohol_yptj_table);
        RelativeLayout relativeLayout = (RelativeLayout) headView.findViewById(R.id.rl_haohuo_yptj);
        // The tap opens the first item of the Advertise_YPHH result, once one has come.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adver_yphh != null && !adver_yphh.getDatas().isEmpty()) {
                    // The event is posted sticky, so it stays held for a subscriber that registers
                    // later. It is posted before the next screen is started.
                    EventBus.getDefault().postSticky(new GoodsIdEvent(adver_yphh.getDatas().get(0).getHJP_ID()));
                    startActivity(new Intent(RecommendActivity.this,GoodsDetailsActivity.class));
                }
            }
        });

        // Fills the header's featured item. A null result, or one that comes after the user has
        // left, leaves those views unchanged.
        KsoapUtils.call(Constant.Advertise_YPHH, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("Advertise_YPHH", "callBack: "+result);
                if (result != null && !isFinishing()) {
                    // The result is stored in the field, so a later header tap uses the same first
                    // item that is shown here.
                    adver_yphh = new Gson().fromJson(result, Adver_YPHH.class);
                    // Only the first item is shown, with up to four of its images; a slot past
                    // its images stays empty.
                    if ( ! adver_yphh.getDatas().isEmpty() ) {
                        // The image count is read once and drives the four slot checks below. With
                        // two images, index 0 goes to ivGoods4Recommend and index 1 to
                        // ivGoods2Recommend, and the checks for more than 2 and more than 3 skip
                        // the other two slots.
                        int images = adver_yphh.getDatas().get(0).getImg().size();
                        if (images > 0) {
                            Glide.with(RecommendActivity.this)
                                    .load(adver_yphh.getDatas().get(0).getImg().get(0).getImage())
                                    .into(ivGoods4Recommend);
                        }
                        tvNameYptjZs.setText(adver_yphh.getDatas().get(0).getHJP_Name());
                        // The price is appended to a fixed label as it comes from the data; no
                        // number formatting is done here.
                        tvPriceYptjZs.setText("RMB： "+adver_yphh.getDatas().get(0).getHJP_LPrice());
                        tvYearYptjTable.setText(adver_yphh.getDatas().get(0).getHJP_Year());
                        tvOrigionYptjTable.setText(adver_yphh.getDatas().get(0).getHJP_Origin());
                        tvAlcoholYptjTable.setText(adver_yphh.getDatas().get(0).getHJP_Alcohol());
                        tvColorYptjTable.setText(adver_yphh.getDatas().get(0).getHJP_Colours());
                        if (images > 1) {
                            Glide.with(RecommendActivity.this)
                                    .load(adver_yphh.getDatas().get(0).getImg().get(1).getImage())
                                    .into(ivGoods2Recommend);
                        }
                        if (images > 2) {
                            Glide.with(RecommendActivity.this)
                                    .load(adver_yphh.getDatas().get(0).getImg().get(2).getImage())
                                    .into(ivGoods3Recommend);
                        }
                        if (images > 3) {
                            Glide.with(RecommendActivity.this)
                                    .load(adver_yphh.getDatas().get(0).getImg().get(3).getImage())
                                    .into(ivGoods1Recommend);
                        }
                    }
                }
            }
        });
        KsoapUtils.call(Constant.Advertise_YPTJ, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("Advertise_YPTJ", "callBack: "+result);
                if (result != null) {
                    adver_yptj = new Gson().fromJson(result, Adver_YPTJ.class);
                    // The layout manager, adapter and header are all set up in this callback, so
                    // the list has no rows and no header until this reply comes.
                    rvGoodsRecommend.setLayoutManager(new LinearLayoutManager(RecommendActivity.this));
                    // Row i of the adapter's data comes from entry i of adver_yptj's data list, in
                    // the same order.
                    MultipleItemQuickAdapter multipleItemQuickAdapter = new MultipleItemQuickAdapter(RecommendActivity.this, getMultipleItemList(adver_yptj));
                    multipleItemQuickAdapter.addHeaderView(headView);
                    rvGoodsRecommend.setAdapter(multipleItemQuickAdapter);
                    multipleItemQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int i) {
                            // The click position i is used directly as an index into adver_yptj's
                            // data list to pick the goods ID.
                            EventBus.getDefault().postSticky(new GoodsIdEvent(adver_yptj.getDatas().get(i).getHJP_ID()));
                            startActivity(new Intent(RecommendActivity.this,GoodsDetailsActivity.class));
                        }
                    });
                }
            }
        });

        KsoapUtils.call(Constant.Advertise_YPZS, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                Log.i("Advertise_YPZS", "callBack: "+result);
                if (result != null) {
                    adver_ypzs = new Gson().fromJson(result, HomeBanner.class);
                    // Scrolling starts only after the banner has its source list from
                    // getBannerList.
                    sibImgRecommend.setSource(getBannerList()).startScroll();
                }
            }
        });

    }
    /**
     * The view binder calls this from the back view's listener; finishing closes this screen.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
    /**
     * Maps each banner entry, in order, to a BannerItem that holds only its image URL; three
     * entries give three items. It reads adver_ypzs, and in this file it is called only from the
     * Advertise_YPZS callback after that field is set.
     */
    public ArrayList<BannerItem> getBannerList(){
        ArrayList<BannerItem> goodsEntities = new ArrayList<>();
        for (int i = 0; i < adver_ypzs.getDatas().size(); i++) {
            BannerItem item = new BannerItem();
            item.imgUrl = adver_ypzs.getDatas().get(i).getHAS_Image();
            goodsEntities.add(item);
        }
        return goodsEntities;
    }

    /**
     * Adapter for the list rows. An item's type selects one of the two layouts registered in the
     * constructor, and convert fills the same view ids in either one.
     */
    public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultipleItemYPTJ>{
        public MultipleItemQuickAdapter(Context context, List data) {
            super(context, data);
            // These type codes must match the ones set in getMultipleItemList, because an item with
            // any other type has no layout registered.
            addItemType(MultipleItemYPTJ.ODD_MODE, R.layout.item_goods_yptj_right);
            addItemType(MultipleItemYPTJ.EVEN_MODE, R.layout.item_goods_yptj_left);
        }
        @Override
        protected void convert(BaseViewHolder helper, MultipleItemYPTJ item) {
            // The two cases fill the same view ids from the item's data. They differ only in which
            // registered layout holds those views, as chosen by the view type.
            switch (helper.getItemViewType()) {
                case MultipleItemYPTJ.ODD_MODE:
                    helper.setText(R.id.tv_year_yptj_item,item.getData().getHJP_Year())
                            .setText(R.id.tv_price_yptj_item,item.getData().getHJP_LPrice())
                            .setText(R.id.tv_name_yptj_item,item.getData().getHJP_Name())
                            .setText(R.id.tv_color_yptj_item,item.getData().getHJP_Colours())
                            .setText(R.id.tv_place_yptj_item,item.getData().getHJP_Origin())
                            .setText(R.id.tv_alcohol_yptj_item,item.getData().getHJP_Alcohol())
                            .setText(R.id.tv_description_yptj_item,"适合搭配："+item.getData().getHJP_Collocation());
                    // Glide is handed the row's ImageView every time a row is bound, so a reused
                    // row shows the new item's image.
                    Glide.with(RecommendActivity.this)
                            .load(item.getData().getHJPI_Image())
                            .crossFade()
                            .into((ImageView) helper.getView(R.id.iv_goods_yptj));
                    break;
                case MultipleItemYPTJ.EVEN_MODE:
                    helper.setText(R.id.tv_year_yptj_item,item.getData().getHJP_Year())
                            .setText(R.id.tv_price_yptj_item,item.getData().getHJP_LPrice())
                            .setText(R.id.tv_name_yptj_item,item.getData().getHJP_Name())
                            .setText(R.id.tv_color_yptj_item,item.getData().getHJP_Colours())
                            .setText(R.id.tv_place_yptj_item,item.getData().getHJP_Origin())
                            .setText(R.id.tv_alcohol_yptj_item,item.getData().getHJP_Alcohol())
                            .setText(R.id.tv_description_yptj_item,"适合搭配："+item.getData().getHJP_Collocation());
                    Glide.with(RecommendActivity.this)
                            .load(item.getData().getHJPI_Image())
                            .crossFade()
                            .into((ImageView) helper.getView(R.id.iv_goods_yptj));
                    break;
            }
        }
    }

    /**
     * Builds one row per entry in server order. With five entries, rows 0, 2 and 4 get type
     * ODD_MODE and rows 1 and 3 get EVEN_MODE. Empty data gives an empty list.
     */
    private List<MultipleItemYPTJ> getMultipleItemList(Adver_YPTJ adver_yptj){
        List<MultipleItemYPTJ> yptjList = new ArrayList<>();
        for (int i = 0; i < adver_yptj.getDatas().size(); i++) {
            MultipleItemYPTJ yptjItem = new MultipleItemYPTJ();
            // even rows use the right-aligned layout, odd rows the left-aligned one
            if (i % 2 == 0) {
                yptjItem.setItemType(MultipleItemYPTJ.ODD_MODE);
            } else {
                yptjItem.setItemType(MultipleItemYPTJ.EVEN_MODE);
            }
            yptjItem.setData(adver_yptj.getDatas().get(i));
            yptjList.add(yptjItem);
        }
        return yptjList;
    }
}
