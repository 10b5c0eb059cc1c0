/*
 * Wraps one row view. It caches child lookups by id and forwards taps on the whole row to a
 * BaseAdapter listener, together with the row's layout position.
 */
package com.mimelix.wine.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 缓存子View的ViewHolder，行点击交给BaseAdapter的监听
 */
public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final SparseArray<View> views = new SparseArray<>();
    private final BaseAdapter.OnItemClickListener listener;

    public BaseViewHolder(View itemView, BaseAdapter.OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    public View getView(int viewId) {
        // The first call for an id runs findViewById and stores the result. An id that finds
        // nothing stores null, so it is searched again on the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public TextView getTextView(int viewId) {
        return (TextView) getView(viewId);
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps on the row do nothing.
        if (listener != null) {
            listener.onItemClick(v, getLayoutPosition());
        }
    }
}
