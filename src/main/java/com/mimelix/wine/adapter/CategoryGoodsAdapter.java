/*
 * Shows product entries in a RecyclerView, one row per entry with image, name, year, price and
 * colour text. Each ViewHolder binds its views with ButterKnife and forwards taps on its row
 * container to an IMyViewHolderClicks callback built in onCreateViewHolder. That callback reads
 * the adapter's shared datas list at tap time, starts GoodsDetailsActivity and posts a sticky
 * GoodsIdEvent carrying an entry's ID.
 */
package com.mimelix.wine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.GoodsDetailsActivity;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.model.GoodsTypeList;
import com.mimelix.wine.widgets.SquareImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 三级目录商品项
 */

public class CategoryGoodsAdapter extends RecyclerView.Adapter<CategoryGoodsAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list by reference, so clearBeans
     * empties the caller's list too.
     */
    public List<GoodsTypeList.DatasBean.ErjiBean.SanjiBean> datas = new ArrayList<>();
    public Context context;

    public CategoryGoodsAdapter(List<GoodsTypeList.DatasBean.ErjiBean.SanjiBean> datas, Context mcontext) {
        this.datas = datas;
        this.context = mcontext;
    }

    @Override
    public CategoryGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false);
        // A new callback is made for each holder; it reads datas when tapped rather than when
        // created, so it sees later changes to the list.
        final ViewHolder viewHolder = new ViewHolder(view, new IMyViewHolderClicks() {
            @Override
            public void onItemClick(int position) {
                Log.i("CategoryGoodsAdapter: ", "onItemClick: " + position);
                // The event is posted sticky, so EventBus keeps it and a subscriber registered
                // once the detail screen starts still receives the ID, even though the post runs
                // after startActivity.
                context.startActivity(new Intent(context, GoodsDetailsActivity.class));
                EventBus.getDefault().postSticky(new GoodsIdEvent(datas.get( position - 1).getHJP_ID()));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CategoryGoodsAdapter.ViewHolder holder, int position) {
        holder.tvNameCategory.setText(datas.get(position).getHJP_Name());
        Log.e("Color",""+datas.get(position).getHJP_Year());
        // A year that is null, empty or exactly one space hides the product info block. For
        // example "2015" is shown in tvSalesCategory, while two spaces count as a value and are
        // shown as blank text.
        if (datas.get(position).getHJP_Year()==null||datas.get(position).getHJP_Year().equals(" ")||datas.get(position).getHJP_Year().equals("")){
            // INVISIBLE keeps the block's space, so the row height stays the same.
            holder.llProductInfo.setVisibility(View.INVISIBLE);
        }else {
            // Visibility is set in both branches because holders are reused: a holder hidden for
            // one entry would otherwise stay hidden when bound to an entry that has a year.
            holder.llProductInfo.setVisibility(View.VISIBLE);
            holder.tvSalesCategory.setText(datas.get(position).getHJP_Year());
        }
        holder.tvPriceCategory.setText(datas.get(position).getHJP_LPrice());
        holder.tvColorCategory.setText(datas.get(position).getHJP_Colours());
        Glide.with(context).load(datas.get(position).getHJPI_Image()).fitCenter().into(holder.ivGoodsCategory);
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 1;
    }

    public void clearBeans() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_goods_category)
        SquareImageView ivGoodsCategory;
        @BindView(R.id.tv_name_category)
        TextView tvNameCategory;
        @BindView(R.id.tv_sales_category)
        TextView tvSalesCategory;
        @BindView(R.id.tv_price_category)
        TextView tvPriceCategory;
        @BindView(R.id.tv_color_category)
        TextView tvColorCategory;
        @BindView(R.id.ll_goods_category)
        LinearLayout llGoodsCategory;
        @BindView(R.id.ll_product_info)
        LinearLayout llProductInfo;

        IMyViewHolderClicks mListener;

        public ViewHolder(View itemView, IMyViewHolderClicks listener) {
            super(itemView);
            // Binding must come before the listener is set, since llGoodsCategory is null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            mListener = listener;
            llGoodsCategory.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.ll_goods_category:
                    mListener.onItemClick(getLayoutPosition());
                    break;
            }
        }
    }

    private interface IMyViewHolderClicks {
        public void onItemClick(int position);
    }
}
