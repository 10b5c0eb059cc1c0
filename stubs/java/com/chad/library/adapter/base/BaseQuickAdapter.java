// Stand-in for BaseRecyclerViewAdapterHelper 1.x's BaseQuickAdapter: only what the app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over the caller's own list (kept, not copied), one row layout per item
 * filled by convert. Rows, in order: an optional header, the items (or the empty view when there
 * are none and one is set), a loading row while load-more is on, an optional footer. Positions
 * given to the click listeners are indices into the list.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_EMPTY = -3;
    private static final int TYPE_LOADING = -4;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private View mHeaderView;
    private View mFooterView;
    private View mEmptyView;
    private int mPageSize;
    private boolean mNextLoadEnable;
    private boolean mLoadingMore;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private OnRecyclerViewItemChildClickListener mOnItemChildClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /** A child view's click listener; BaseViewHolder.setOnClickListener ties it to its row. */
    public class OnItemChildClickListener implements View.OnClickListener {
        BaseViewHolder mHolder;

        @Override
        public void onClick(View v) {
            if (mOnItemChildClickListener != null && mHolder != null) {
                mOnItemChildClickListener.onItemChildClick(BaseQuickAdapter.this, v,
                        mHolder.getLayoutPosition() - getHeaderViewsCount());
            }
        }
    }

    /** data may be null, which is taken as an empty list. */
    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        mContext = context;
        mLayoutResId = layoutResId;
        mLayoutInflater = LayoutInflater.from(context);
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    /** The view type of item i; a multi-type adapter overrides this and getItemLayoutId. */
    protected int getDefItemViewType(int i) {
        return 0;
    }

    protected int getItemLayoutId(int viewType) {
        return mLayoutResId;
    }

    public int getHeaderViewsCount() {
        return mHeaderView == null ? 0 : 1;
    }

    private boolean isEmptyShown() {
        return mData.isEmpty() && mEmptyView != null;
    }

    private boolean isLoadMoreShown() {
        return mNextLoadEnable && mRequestLoadMoreListener != null && mData.size() >= mPageSize;
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return 1;
        }
        return getHeaderViewsCount() + mData.size() + (isLoadMoreShown() ? 1 : 0) + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmptyShown()) {
            return TYPE_EMPTY;
        }
        int i = position - getHeaderViewsCount();
        if (i < 0) {
            return TYPE_HEADER;
        }
        if (i < mData.size()) {
            return getDefItemViewType(i);
        }
        return i == mData.size() && isLoadMoreShown() ? TYPE_LOADING : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return new BaseViewHolder(fullWidth(mHeaderView));
            case TYPE_FOOTER:
                return new BaseViewHolder(fullWidth(mFooterView));
            case TYPE_EMPTY:
                return new BaseViewHolder(fullWidth(mEmptyView));
            case TYPE_LOADING:
                TextView loading = new TextView(mContext);
                loading.setText("正在加载...");
                loading.setGravity(Gravity.CENTER);
                int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
                loading.setPadding(0, pad, 0, pad);
                return new BaseViewHolder(fullWidth(loading));
            default:
                final BaseViewHolder holder = new BaseViewHolder(
                        mLayoutInflater.inflate(getItemLayoutId(viewType), parent, false));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, holder.getLayoutPosition() - getHeaderViewsCount());
                        }
                    }
                });
                return holder;
        }
    }

    private static View fullWidth(View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_LOADING) {
            // Asks once; notifyDataChangedAfterLoadMore allows the next request.
            if (!mLoadingMore) {
                mLoadingMore = true;
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        } else if (type != TYPE_HEADER && type != TYPE_FOOTER && type != TYPE_EMPTY) {
            convert(holder, mData.get(position - getHeaderViewsCount()));
        }
    }

    public void addHeaderView(View header) {
        mHeaderView = header;
        notifyDataSetChanged();
    }

    /** Sets the single footer row, replacing an earlier one. */
    public void addFooterView(View footer) {
        mFooterView = footer;
        notifyDataSetChanged();
    }

    /** Shown as the only row while the list is empty. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    /** Row animations are not played. */
    public void openLoadAnimation() {
    }

    /** Load-more asks for the next page when the end is reached and pageSize items or more are shown. */
    public void openLoadMore(int pageSize, boolean enable) {
        mPageSize = pageSize;
        mNextLoadEnable = enable;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
        notifyDataSetChanged();
    }

    /** Ends the current load; isNextLoad false turns load-more off. */
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        mNextLoadEnable = isNextLoad;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    /** Appends the loaded page to the list, then as notifyDataChangedAfterLoadMore(isNextLoad). */
    public void notifyDataChangedAfterLoadMore(List<T> data, boolean isNextLoad) {
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataChangedAfterLoadMore(isNextLoad);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }
}
