/*
 * Feeds drawable ids to the banner base class, which asks onCreateItemView for each page. Every
 * page is a stretched full-size image. The last page also gets a centred button near the bottom
 * when a jump listener is set. The listener check runs as each page is built, so setting the
 * listener after the last page exists adds no button.
 */
package com.mimelix.wine.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.banner.widget.Banner.BaseIndicatorBanner;

/**
 * 引导页轮播：每页一张全屏图片，设了跳转时最后一页有“立即进入”
 */
public class SimpleGuideBanner extends BaseIndicatorBanner<Integer, SimpleGuideBanner> {
    private OnJumpClickL onJumpClickL;

    public SimpleGuideBanner(Context context) {
        super(context);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View onCreateItemView(int position) {
        FrameLayout page = new FrameLayout(mContext);
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // mDatas holds resource ids, so position must be within its size; FIT_XY fills the page
        // and ignores the picture's aspect ratio.
        iv.setImageResource(mDatas.get(position));
        page.addView(iv, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Only a guide with a jump action gets the button; pages are made at layout, after set-up.
        if (position == mDatas.size() - 1 && onJumpClickL != null) {
            TextView tvJump = new TextView(mContext);
            tvJump.setText("立即进入");
            tvJump.setTextColor(Color.WHITE);
            tvJump.setBackgroundColor(0xff8e2444);
            // dp2px converts from density-independent units, so the padding is 16 by 8 dp on any
            // screen.
            tvJump.setPadding(dp2px(16), dp2px(8), dp2px(16), dp2px(8));
            tvJump.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read at click time, so the listener called is whichever one is
                    // set when the button is tapped.
                    onJumpClickL.onJumpClick();
                }
            });
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            lp.bottomMargin = dp2px(60);
            page.addView(tvJump, lp);
        }
        return page;
    }

    public void setOnJumpClickL(OnJumpClickL onJumpClickL) {
        this.onJumpClickL = onJumpClickL;
    }

    /**
     * The single callback, fired by the last page's button.
     */
    public interface OnJumpClickL {
        void onJumpClick();
    }
}
