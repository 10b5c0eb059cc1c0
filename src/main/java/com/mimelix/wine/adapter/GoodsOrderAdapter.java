/*
 * Fills order rows from ShoppingCart entries: it passes item_goods_order and the list to
 * SimpleAdapter, and convert sets each row's name, price and count text and loads the entry's
 * image with Glide. Its onItemClick only logs the position.
 */
package com.mimelix.wine.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.mimelix.wine.R;
import com.mimelix.wine.entity.ShoppingCart;
import com.mimelix.wine.widgets.SquareImageView;

import java.util.List;

/**
 * 订单项
 */

public class GoodsOrderAdapter extends SimpleAdapter<ShoppingCart> implements BaseAdapter.OnItemClickListener{
    public static final String TAG = "CartAdapter";

    public GoodsOrderAdapter(Context context, List<ShoppingCart> datas) {
        super(context, R.layout.item_goods_order, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final ShoppingCart item) {
        viewHolder.getTextView(R.id.tv_name_order).setText(item.getHCS_Name());
        viewHolder.getTextView(R.id.tv_price_order).setText(item.getHCS_Price());
        viewHolder.getTextView(R.id.tv_count_order).setText(item.getHCS_Firstcount());

        SquareImageView imageView = (SquareImageView) viewHolder.getView(R.id.iv_goods_order);
                // context is the field inherited from the superclass, since this class declares
                // none; fitCenter scales the image to fit inside the square view.
                Glide.with(context)
                .load(item.getHJPI_Image())
                .fitCenter()
                .into(imageView);
    }

    private boolean hasData() {
        return datas != null && datas.size() > 0;
    }

    @Override
    public void onItemClick(View view, int position) {
        Log.i(TAG, "onItemClick:" + "position is " + position);
    }
}
