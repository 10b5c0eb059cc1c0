// Stand-in for FlycoBanner's BaseBanner: only what the app calls.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager with one page per source item, made by the subclass's onCreateItemView, and a
 * bar along the bottom with a title and the indicator. startScroll advances one page every
 * period, wrapping from the last page to the first.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    private static final long PERIOD = 5000;

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    protected ViewPager mViewPager;
    /** The bottom bar: the title, then the indicator. */
    protected LinearLayout mLlBottomBar;
    protected TextView mTvTitle;

    private OnItemClickL mOnItemClickL;
    private boolean mScrolling;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size());
                mHandler.postDelayed(this, PERIOD);
            }
        }
    };

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });

        mLlBottomBar = new LinearLayout(context);
        mLlBottomBar.setGravity(Gravity.CENTER);
        mTvTitle = new TextView(context);
        mTvTitle.setTextColor(0xffffffff);
        mTvTitle.setSingleLine();
        mTvTitle.setVisibility(GONE);
        mLlBottomBar.addView(mTvTitle, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(mLlBottomBar, lp);
    }

    /** The page for mDatas.get(position). */
    public abstract View onCreateItemView(int position);

    /** The indicator view placed in the bottom bar, built for the current mDatas. */
    protected abstract View onCreateIndicator();

    /** Marks the indicator of the given page as selected. */
    protected abstract void setCurrentIndicator(int position);

    /** Called when a page is selected; a subclass may put that item's title in tv (shown when not empty). */
    public void onTitleSlect(TextView tv, int position) {
    }

    /** Replaces the pages with one per item; the first page is shown. */
    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = list == null ? new ArrayList<E>() : list;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View v = onCreateItemView(position);
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mOnItemClickL != null) {
                            mOnItemClickL.onItemClick(position);
                        }
                    }
                });
                container.addView(v);
                return v;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (mLlBottomBar.getChildCount() > 1) {
            mLlBottomBar.removeViewAt(1);
        }
        mLlBottomBar.addView(onCreateIndicator());
        if (!mDatas.isEmpty()) {
            select(0);
        }
        return (T) this;
    }

    private void select(int position) {
        setCurrentIndicator(position);
        onTitleSlect(mTvTitle, position);
        mTvTitle.setVisibility(TextUtils.isEmpty(mTvTitle.getText()) ? GONE : VISIBLE);
    }

    /** Starts (or restarts) advancing the pages; a single page or none stays put. */
    public void startScroll() {
        mScrolling = true;
        mHandler.removeCallbacks(mNext);
        mHandler.postDelayed(mNext, PERIOD);
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        mOnItemClickL = onItemClickL;
    }

    /** Padding of the bottom bar, in dp. */
    @SuppressWarnings("unchecked")
    public T barPadding(float left, float top, float right, float bottom) {
        mLlBottomBar.setPadding(dp2px(left), dp2px(top), dp2px(right), dp2px(bottom));
        return (T) this;
    }

    protected int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mScrolling) {
            startScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
