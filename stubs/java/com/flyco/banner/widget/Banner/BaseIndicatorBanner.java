// Stand-in for FlycoBanner's BaseIndicatorBanner: only what the app calls.
package com.flyco.banner.widget.Banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.flyco.banner.anim.BaseAnimator;
import com.flyco.banner.widget.Banner.base.BaseBanner;

/**
 * A banner whose indicator is a row of dots, one per page; the selected dot has its own colour
 * and plays the select animation.
 */
public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends BaseBanner<E, T> {
    private float mIndicatorWidth = 6;
    private float mIndicatorHeight = 6;
    private float mIndicatorGap = 8;
    private float mIndicatorCornerRadius = 3;
    private int mSelectColor = 0xffffffff;
    private int mUnselectColor = 0x88ffffff;
    private Class<? extends BaseAnimator> mSelectAnimClass;
    private LinearLayout mLlIndicators;

    public BaseIndicatorBanner(Context context) {
        this(context, null);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View onCreateIndicator() {
        mLlIndicators = new LinearLayout(mContext);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp2px(mIndicatorWidth), dp2px(mIndicatorHeight));
            lp.leftMargin = i == 0 ? 0 : dp2px(mIndicatorGap);
            mLlIndicators.addView(dot, lp);
        }
        return mLlIndicators;
    }

    @Override
    protected void setCurrentIndicator(int position) {
        for (int i = 0; i < mLlIndicators.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setCornerRadius(dp2px(mIndicatorCornerRadius));
            d.setColor(i == position ? mSelectColor : mUnselectColor);
            mLlIndicators.getChildAt(i).setBackground(d);
        }
        // Only the newly selected dot animates, and a failure to create the animator throws.
        // FlycoBanner also plays the select animation in reverse on the dot losing selection, and
        // it catches such errors.
        if (mSelectAnimClass != null && position < mLlIndicators.getChildCount()) {
            try {
                mSelectAnimClass.newInstance().playOn(mLlIndicators.getChildAt(position));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Dot width in dp. */
    @SuppressWarnings("unchecked")
    public T setIndicatorWidth(float width) {
        mIndicatorWidth = width;
        return (T) this;
    }

    /** Dot height in dp. */
    @SuppressWarnings("unchecked")
    public T setIndicatorHeight(float height) {
        mIndicatorHeight = height;
        return (T) this;
    }

    /** Space between dots in dp. */
    @SuppressWarnings("unchecked")
    public T setIndicatorGap(float gap) {
        mIndicatorGap = gap;
        return (T) this;
    }

    /** Dot corner radius in dp. */
    @SuppressWarnings("unchecked")
    public T setIndicatorCornerRadius(float radius) {
        mIndicatorCornerRadius = radius;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setIndicatorSelectColor(int color) {
        mSelectColor = color;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setIndicatorUnselectColor(int color) {
        mUnselectColor = color;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setSelectAnimClass(Class<? extends BaseAnimator> animClass) {
        mSelectAnimClass = animClass;
        return (T) this;
    }
}
