// Stand-in for BaseRecyclerViewAdapterHelper 1.x's BaseMultiItemQuickAdapter: only what the app calls.
package com.chad.library.adapter.base;

import android.content.Context;
import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A BaseQuickAdapter whose row layout is chosen by each item's type (addItemType).
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity> extends BaseQuickAdapter<T> {
    private final SparseIntArray mLayouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(Context context, List<T> data) {
        super(context, 0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        mLayouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int i) {
        return mData.get(i).getItemType();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return mLayouts.get(viewType);
    }
}
