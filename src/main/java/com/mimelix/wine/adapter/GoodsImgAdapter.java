/*
 * Shows a product's detail images, one row per ImgBean. BaseQuickAdapter inflates
 * item_goods_img_details for each row and calls convert, which loads what getImage returns into
 * the row's ImageView using Glide's cross-fade.
 */
package com.mimelix.wine.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimelix.wine.R;
import com.mimelix.wine.model.GoodsDetails;

import java.util.List;

/**
 * 商品详情图片适配器
 */

public class GoodsImgAdapter extends BaseQuickAdapter<GoodsDetails.DatasBean.ImgBean>{
public Context mContext;
    public GoodsImgAdapter(Context context,List<GoodsDetails.DatasBean.ImgBean> beanList ) {
        super(context, R.layout.item_goods_img_details, beanList);
        // Kept for Glide, which needs a context to load images.
        mContext=context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder baseViewHolder, GoodsDetails.DatasBean.ImgBean imgBean) {

        Glide.with(mContext).load(imgBean.getImage()).crossFade().into((ImageView) baseViewHolder.getView(R.id.iv_goods_img_details));
        Log.i("adpter goods", "convert: "+imgBean.getImage());
    }
}
