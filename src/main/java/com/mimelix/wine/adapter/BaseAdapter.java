/*
 * Gives a RecyclerView adapter its shared state: the context, the backing list and an optional row
 * click listener, plus item lookup by position.
 */
package com.mimelix.wine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * RecyclerView适配器基类，持有调用者的列表（不复制）
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context context;
    protected List<T> datas;
    protected OnItemClickListener listener;

    public BaseAdapter(Context context, List<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Set this before rows are created, because SimpleAdapter passes the listener into each new
     * holder and later changes miss holders that already exist.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, but getItem still indexes it directly.
        return datas == null ? 0 : datas.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
