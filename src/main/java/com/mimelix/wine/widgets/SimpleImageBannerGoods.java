/*
 * Reuses the image banner's page building and changes only the scale type.
 */
package com.mimelix.wine.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 商品详情图片轮播，整张图片居中显示
 */
public class SimpleImageBannerGoods extends SimpleImageBanner {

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
    protected ImageView.ScaleType scaleType() {
        // FIT_CENTER shows the whole image, with empty bands where the aspect ratios differ; the
        // parent's CENTER_CROP would cut the edges instead.
        return ImageView.ScaleType.FIT_CENTER;
    }
}
