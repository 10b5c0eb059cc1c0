/*
 * Shows HomeGoods.DatasBean items in a RecyclerView and opens the goods detail screen when one is
 * tapped. onCreateViewHolder inflates item_goods_home and gives each ViewHolder a click callback.
 * The holder, bound through ButterKnife, forwards taps on its root layout with its layout
 * position. The callback posts a sticky GoodsIdEvent carrying that item's HJP_ID through EventBus,
 * then starts GoodsDetailsActivity. onBindViewHolder fills name, colour, price, year and image
 * from the item at the same index in datas.
 */
package com.mimelix.wine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.GoodsDetailsActivity;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.model.HomeGoods;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeGoodsAdapter extends RecyclerView.Adapter<HomeGoodsAdapter.ViewHolder> {
    /**
     * The list is kept by reference, not copied. Changes made to it by the caller show up once the
     * adapter is notified, and getItemCount reads its size directly.
     */
    public List<HomeGoods.DatasBean> datas = null;
    private String TAG = getClass().getName();
    public Context context;

    public HomeGoodsAdapter(List<HomeGoods.DatasBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public HomeGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_home, parent, false);
        ViewHolder vh = new HomeGoodsAdapter.ViewHolder(v, new IMyViewHolderClicks() {

            @Override
            public void onItemClick(int position) {
                // The position is shifted by two before indexing datas. For example, a tap
                // reported at position 5 reads datas.get(3).
                Log.i(TAG, "onItemClick: position is "+position+", HJP ID IS "+ datas.get(position-2).getHJP_ID());
                // postSticky keeps the latest GoodsIdEvent in EventBus, so a subscriber that
                // registers after startActivity still receives this ID.
                EventBus.getDefault().postSticky(new GoodsIdEvent(datas.get(position-2).getHJP_ID()));
                context.startActivity(new Intent(context, GoodsDetailsActivity.class));

            }
        });
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binding indexes datas at the adapter position directly, with no offset, unlike the click
        // callback above.
        holder.tvNameHomegoods.setText(datas.get(position).getHJP_Name());
        holder.tvColorHomegoods.setText(datas.get(position).getHJP_Colours());
        holder.tvPriceHomegoods.setText(datas.get(position).getHJP_LPrice());
        holder.tvYearHomegoods.setText(datas.get(position).getHJP_Year());
        // Glide loads the item's image asynchronously, tied to the adapter's context, and scales
        // it with fitCenter into the holder's image view.
        Glide.with(context).load(datas.get(position).getHJPI_Image()).fitCenter().into(holder.ivGoodsHomegoods);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * The bound fields are package-private so the generated ViewBinder in the same package can
     * assign and null them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_goods_home)
        LinearLayout llGoodsHome;
        @BindView(R.id.iv_goods_homegoods)
        ImageView ivGoodsHomegoods;
        @BindView(R.id.tv_name_homegoods)
        TextView tvNameHomegoods;
        @BindView(R.id.tv_color_homegoods)
        TextView tvColorHomegoods;
        @BindView(R.id.tv_price_homegoods)
        TextView tvPriceHomegoods;
        @BindView(R.id.tv_year_homegoods)
        TextView tvYearHomegoods;

        IMyViewHolderClicks mListener;

        public ViewHolder(View itemView, IMyViewHolderClicks listener) {
            super(itemView);
            // Binding must come before setOnClickListener, because llGoodsHome stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            mListener = listener;
            llGoodsHome.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_goods_home:
                    // getLayoutPosition gives the holder's position in the current layout, which
                    // the adapter's callback turns into a datas index.
                    mListener.onItemClick(getLayoutPosition());
                    break;
                default:break;
            }
        }
    }

    private interface IMyViewHolderClicks {
        void onItemClick(int position);
    }
}
