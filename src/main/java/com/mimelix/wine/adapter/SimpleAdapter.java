/*
 * Inflates every row from one layout and binds it by handing the holder and the item at that
 * position to the subclass's convert.
 */
package com.mimelix.wine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单一布局的RecyclerView适配器
 */
public abstract class SimpleAdapter<T> extends BaseAdapter<T> {
    private final int layoutResId;

    public SimpleAdapter(Context context, int layoutResId, List<T> datas) {
        super(context, datas);
        this.layoutResId = layoutResId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the view itself, while the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        // The current listener is captured here, so it has to be set before this holder is
        // created.
        return new BaseViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, getItem(position));
    }

    protected abstract void convert(BaseViewHolder holder, T item);
}
