/*
 * Shows a gift box screen: a header with an image banner and three featured items, followed by a
 * two-column grid of the remaining items. On creation it inflates the header and sizes its boxes
 * from the screen width. It then makes two remote calls through KsoapUtils: one fills the banner,
 * and the other returns the item list as JSON, which Gson parses into presentBox. The first three
 * entries, or fewer, fill the header slots and the rest go to PresentAdapter. The header is
 * attached to the XRecyclerView only when that list arrives. Tapping any item posts a sticky
 * GoodsIdEvent with the item id and opens GoodsDetailsActivity.
 */
package com.mimelix.wine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimelix.wine.R;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.model.PresentBox;
import com.mimelix.wine.model.HomeBanner;
import com.mimelix.wine.utils.Constant;
import com.mimelix.wine.utils.KsoapUtils;
import com.mimelix.wine.widgets.BannerItem;
import com.mimelix.wine.widgets.SimpleImageBanner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PresentBoxActivity extends AppCompatActivity {

    /**
     * Inflated once in initRvHeader and holds the banner and the three featured slots; it joins
     * the grid only in setRvPresentBoxInfo.
     */
    private View headView;
    private SimpleImageBanner sibPresentBox;
    private ImageView ivPicPresent_1;
    private ImageView ivPicPresent_2;
    private ImageView ivPicPresent_3;
    private TextView tvNamePresent_1;
    private TextView tvNamePresent_2;
    private TextView tvNamePresent_3;
    private TextView tvPricePresent_1;
    private TextView tvPricePresent_2;
    private TextView tvPricePresent_3;
    private PresentAdapter presentAdapter;

    /**
     * Set by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.rv_present_box)
    XRecyclerView rvPresentBox;
    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private LinearLayout ll_3;
    /**
     * Set by the banner callback; getBannerList reads it, so it must not run before the banner
     * result has been parsed.
     */
    private HomeBanner presentPic;
    private PresentBox presentBox;
    /**
     * The grid's slice of presentBox's list, taken with subList, so it is a view over that list
     * rather than a separate copy.
     */
    List<PresentBox.DatasBean> presents;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_present_box);
        // Must follow setContentView, since binding looks up rv_present_box in the content view
        // just set.
        ButterKnife.bind(this);
        ImageView iv_back = (ImageView) findViewById(R.id.present_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The header comes first so headView and its slot views exist by the time
        // setPresentBoxInfo writes into them.
        initRvHeader();
        getPresentBoxInfo();
    }

    /**
     * A null result, or one that comes after the user has left, is ignored, so the grid is never
     * built and the header stays unfilled.
     */
    private void getPresentBoxInfo() {
        KsoapUtils.call(Constant.ADVER_JDLH, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                if (result != null && !isFinishing()) {
                    Log.e("Present HH", result);
                    Gson gson = new Gson();
                    presentBox = gson.fromJson(result, PresentBox.class);
                    setPresentBoxInfo();
                }
            }
        });
    }

    /**
     * The first three entries, or as many as there are, fill the header and the rest, possibly
     * none, feed the grid.
     */
    private void setPresentBoxInfo() {
        List<PresentBox.DatasBean> present1_3 = presentBox.getDatas().subList(0, Math.min(3, presentBox.getDatas().size()));
        setHeadPresentBoxInfo(present1_3);

        // With 7 entries the header takes indices 0 to 2 and the grid gets 3 to 6, four cells in
        // two rows; with 2 entries the header takes both and the grid range 2 to 2 is empty.
        presents = presentBox.getDatas().subList(present1_3.size(), presentBox.getDatas().size());

        setRvPresentBoxInfo(presents);
    }

    private void setRvPresentBoxInfo(List<PresentBox.DatasBean> presents) {
        // Two columns; pull refresh and load-more are turned off, so the grid shows only what this
        // one call returned.
        rvPresentBox.setLayoutManager(new GridLayoutManager(this, 2));
        rvPresentBox.setPullRefreshEnabled(false);
        rvPresentBox.setLoadingMoreEnabled(false);
        presentAdapter = new PresentAdapter(this, presents);
        // headView becomes the row above the grid cells, and this is the only place it is
        // attached.
        rvPresentBox.addHeaderView(headView);
        rvPresentBox.setAdapter(presentAdapter);
    }

    private void setOnClickListenerOnIv(ImageView iv,final String id) {
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sticky post keeps the event stored, so GoodsDetailsActivity can still receive
                // the id when it subscribes after it starts.
                EventBus.getDefault().postSticky(new GoodsIdEvent(id));
                startActivity(new Intent(PresentBoxActivity.this, GoodsDetailsActivity.class));
            }
        });
    }

    /**
     * Fills header slots 1 to 3 from indices 0 to 2. A slot without an entry stays empty.
     */
    private void setHeadPresentBoxInfo(List<PresentBox.DatasBean> presents) {
        // Each early return keeps the next get within the list's size; with two entries, slots 1
        // and 2 are filled and the method returns at the size < 3 check.
        if (presents.isEmpty()) {
            return;
        }
        tvNamePresent_1.setText(presents.get(0).getHJP_Name());
        tvPricePresent_1.setText(presents.get(0).getHJP_LPrice());
        Glide.with(this).load(presents.get(0).getHJPI_Image()).centerCrop().into(ivPicPresent_1);
        setOnClickListenerOnIv(ivPicPresent_1,presents.get(0).getHJP_ID());
        if (presents.size() < 2) {
            return;
        }

        tvNamePresent_2.setText(presents.get(1).getHJP_Name());
        tvPricePresent_2.setText(presents.get(1).getHJP_LPrice());
        Glide.with(this).load(presents.get(1).getHJPI_Image()).centerCrop().into(ivPicPresent_2);
        setOnClickListenerOnIv(ivPicPresent_2,presents.get(1).getHJP_ID());
        if (presents.size() < 3) {
            return;
        }

        tvNamePresent_3.setText(presents.get(2).getHJP_Name());
        tvPricePresent_3.setText(presents.get(2).getHJP_LPrice());
        Glide.with(this).load(presents.get(2).getHJPI_Image()).centerCrop().into(ivPicPresent_3);
        setOnClickListenerOnIv(ivPicPresent_3,presents.get(2).getHJP_ID());
    }

    private void initRvHeader() {
        // Inflated with no parent, so it stays detached until added as a header row.
        headView = LayoutInflater.from(this).inflate(R.layout.present_box_header, null, false);
        initHeadView();
        sibPresentBox = (SimpleImageBanner) headView.findViewById(R.id.banner_present_box);
        initBanner();
    }

    private void initHeadView() {
        tvNamePresent_1 = (TextView) headView.findViewById(R.id.tv_name_1_present);
        tvNamePresent_2 = (TextView) headView.findViewById(R.id.tv_name_2_present);
        tvNamePresent_3 = (TextView) headView.findViewById(R.id.tv_name_3_present);
        tvPricePresent_1 = (TextView) headView.findViewById(R.id.tv_price_1_present);
        tvPricePresent_2 = (TextView) headView.findViewById(R.id.tv_price_2_present);
        tvPricePresent_3 = (TextView) headView.findViewById(R.id.tv_price_3_present);
        ivPicPresent_1 = (ImageView) headView.findViewById(R.id.iv_pic_1_present);
        ivPicPresent_2 = (ImageView) headView.findViewById(R.id.iv_pic_2_present);
        ivPicPresent_3 = (ImageView) headView.findViewById(R.id.iv_pic_3_present);

        ll_1 = (LinearLayout) headView.findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) headView.findViewById(R.id.ll_2);
        ll_3 = (LinearLayout) headView.findViewById(R.id.ll_3);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // The cast requires each box's parent in the header layout to be a RelativeLayout;
        // otherwise it throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams_1 = (RelativeLayout.LayoutParams) ll_1.getLayoutParams();
        // The division happens before the multiply, so each square box is about three-eighths of
        // the screen width: 1080 px gives 135 * 3 = 405, and 1000 px gives 125 * 3 = 375.
        int boxSide = width / 8 * 3;
        layoutParams_1.width = boxSide;
        layoutParams_1.height = boxSide;
        ll_1.setLayoutParams(layoutParams_1);
        RelativeLayout.LayoutParams layoutParams_2 = (RelativeLayout.LayoutParams) ll_2.getLayoutParams();
        layoutParams_2.width = boxSide;
        layoutParams_2.height = boxSide;
        ll_2.setLayoutParams(layoutParams_2);
        RelativeLayout.LayoutParams layoutParams_3 = (RelativeLayout.LayoutParams) ll_3.getLayoutParams();
        layoutParams_3.width = boxSide;
        layoutParams_3.height = boxSide;
        ll_3.setLayoutParams(layoutParams_3);

        ImageView iv_vat = (ImageView) headView.findViewById(R.id.vat);
        ViewGroup.LayoutParams layoutParams = iv_vat.getLayoutParams();
        // For a width of 1080 this is 270 px wide, and 1080 / 3.5f = 308.57 is truncated to 308 px
        // tall.
        layoutParams.width = width / 4;
        layoutParams.height = (int) (width / 3.5f);
        iv_vat.setLayoutParams(layoutParams);
    }

    private void initBanner() {

        KsoapUtils.call(Constant.ADVER_LHZS, new KsoapUtils.soapCallBack() {
            @Override
            public void callBack(String result) {
                // A null result leaves the banner empty; otherwise the banner gets one item per
                // image and starts scrolling.
                if (result != null) {
                    Log.e("LHZS", result);
                    Gson gson = new Gson();
                    presentPic = gson.fromJson(result, HomeBanner.class);
                    sibPresentBox.setSource(getBannerList()).startScroll();
                }
            }
        });
    }

    /**
     * Builds one BannerItem per entry, setting only imgUrl. presentPic must be non-null, and an
     * empty datas list gives an empty banner list.
     */
    public ArrayList<BannerItem> getBannerList() {
        ArrayList<BannerItem> list = new ArrayList<>();
        for (int i = 0; i < presentPic.getDatas().size(); i++) {
            BannerItem item = new BannerItem();
            item.imgUrl = presentPic.getDatas().get(i).getHAS_Image();
            list.add(item);
        }
        return list;
    }

    public class PresentAdapter extends RecyclerView.Adapter<PresentAdapter.ViewHolder> {
        /**
         * The grid's entries; index 0 is the first cell after the header.
         */
        public List<PresentBox.DatasBean> datas = null;
        public Context context;

        public PresentAdapter(Context context, List<PresentBox.DatasBean> datas) {
            this.context = context;
            this.datas = datas;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_present, parent, false);
            ViewHolder vh = new ViewHolder(view, new IMyViewHolderClicks() {
                @Override
                public void onItemClick(int position) {
                    // The layout position counts rows placed before the grid items, and this
                    // subtraction assumes two of them: layout position 2 maps to datas index 0.
                    EventBus.getDefault().postSticky(new GoodsIdEvent(datas.get(position - 2).getHJP_ID()));
                    context.startActivity(new Intent(context, GoodsDetailsActivity.class));
                }
            });
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Here position indexes datas directly, unlike the click handler, which adjusts a
            // layout position.
            holder.tvPricePresent.setText(datas.get(position).getHJP_LPrice());
            holder.tvNamePresent.setText(datas.get(position).getHJP_Name());
            Glide.with(context).load(datas.get(position).getHJPI_Image()).fitCenter().into(holder.ivPicPresent);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        /**
         * Holds one grid cell's views, bound by ButterKnife, and forwards taps on the item
         * container to the adapter's callback.
         */
        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            @BindView(R.id.iv_pic_present)
            ImageView ivPicPresent;
            @BindView(R.id.tv_price_present)
            TextView tvPricePresent;
            @BindView(R.id.tv_name_present)
            TextView tvNamePresent;
            @BindView(R.id.ll_item_present)
            LinearLayout llItemPresent;
            IMyViewHolderClicks mListener;

            ViewHolder(View itemView, IMyViewHolderClicks listener) {
                super(itemView);
                // Binding has to come first, because llItemPresent is null until it has been
                // bound.
                ButterKnife.bind(this, itemView);
                mListener = listener;
                llItemPresent.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_item_present:
                        // getLayoutPosition is the row's place in the whole recycler list, header
                        // rows included, which is why onItemClick subtracts before indexing datas.
                        mListener.onItemClick(getLayoutPosition());
                        break;
                }
            }
        }
    }

    /**
     * Callback from a ViewHolder to its adapter, carrying the tapped row's layout position.
     */
    interface IMyViewHolderClicks {
        void onItemClick(int position);
    }


}
