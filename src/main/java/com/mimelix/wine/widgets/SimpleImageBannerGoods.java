package com.mimelix.wine.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

/**
 * 商品详情图片轮播，整张图片居中显示
 */
public class SimpleImageBannerGoods extends BaseIndicatorBanner<BannerItem, SimpleImageBannerGoods> {

    public SimpleImageBannerGoods(Context context) {
        super(context);
    }

    public SimpleImageBannerGoods(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleImageBannerGoods(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(mDatas.get(position).imgUrl).into(iv);
        return iv;
    }
}
