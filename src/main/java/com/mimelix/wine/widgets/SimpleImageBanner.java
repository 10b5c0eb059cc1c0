/*
 * Builds one ImageView per banner page and has Glide load the item's imgUrl into it. Subclasses
 * change only how the picture is scaled, by overriding scaleType.
 */
package com.mimelix.wine.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

/**
 * 图片轮播，图片地址取自 BannerItem.imgUrl
 */
public class SimpleImageBanner extends BaseIndicatorBanner<BannerItem, SimpleImageBanner> {

    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(scaleType());
        // Loading is asynchronous: the view is returned empty and filled once Glide finishes.
        Glide.with(mContext).load(mDatas.get(position).imgUrl).into(iv);
        return iv;
    }

    /** Set before Glide loads, which crops or fits by it. */
    protected ImageView.ScaleType scaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }
}
