/*
 * ListView that asks for the next page when the user stops scrolling at the bottom. onScroll keeps
 * atBottom current, and onScrollStateChanged acts on it once scrolling goes idle. It adds a
 * loading footer, waits one second on a background thread, then back on the handler's thread
 * either calls the listener or shows a no-more-data message. The caller must call stopload after
 * each load to remove the footer and allow the next one.
 */
package com.mimelix.wine.widgets;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.mimelix.wine.R;

public class Mylistview extends ListView implements AbsListView.OnScrollListener {
    private boolean atBottom = false;
    private Onloadlistener onloadlistener;
    //  默认加载数量
    private int loadcount = 15;
    //实际的加载数量
    private int oncount = 0;
    //是否可以加载下一页
    private boolean canLoad = true;
    private View footer;
    /**
     * A no-argument Handler binds to the constructing thread's looper, so posted work runs on that
     * thread.
     */
    private Handler handler = new Handler();

    public Mylistview(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public Mylistview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);

    }

    public Mylistview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnScrollListener(this);

    }


    /**
     * Compared with loadcount after the delay: with loadcount 15 and oncount 15, onLoad is
     * skipped.
     */
    public void setOncount(int oncount) {
        this.oncount = oncount;
    }


    public void setLoadcount(int loadcount) {
        this.loadcount = loadcount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (atBottom && scrollState == SCROLL_STATE_IDLE && canLoad) {
            // Cleared first so later idle events start no second load until stopload sets it back.
            canLoad = false;
            // Drops any earlier footer so only one is ever attached.
            if (footer != null) {
                removeFooterView(footer);
            }
            Log.i("TAG", "-----------------onScrollStateChanged -------------------");
            footer = LayoutInflater.from(getContext()).inflate(R.layout.list_foot, null, false);
            final TextView tvLoad = footer.findViewById(R.id.tv_load);
            addFooterView(footer);
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // canLoad stays false in the else branch, so no further loads happen
                            // until stopload.
                            if (loadcount > oncount) {
                                if (onloadlistener != null) {
                                    onloadlistener.onLoad();
                                }
                            } else {
                                tvLoad.setText("没有数据了");
                            }

                        }
                    });
                }
            }.start();


        }
    }

    public interface Onloadlistener {
        void onLoad();
    }

    public void setOnloadlistener(Onloadlistener onloadlistener) {
        this.onloadlistener = onloadlistener;
    }

    /**
     * @param view
     * @param firstVisibleItem 第一个出现的索引
     * @param visibleItemCount 实际可见的条目
     * @param totalItemCount   总共的条目
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With 20 items, first 12 and 8 visible, 12+8=20 counts as bottom; an empty list (0=0+0)
        // also does.
        if (totalItemCount == firstVisibleItem + visibleItemCount) {
            atBottom = true;
        } else {
            atBottom = false;
        }
    }

    /**
     * Call when a page has finished loading, to hide the footer and re-arm loading.
     */
    public void stopload() {
        if (footer != null) {
            removeFooterView(footer);
        }
        canLoad = true;
    }
}
