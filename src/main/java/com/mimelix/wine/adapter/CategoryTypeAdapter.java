/*
 * Lists category names in a RecyclerView using a font loaded from the app's assets, and tracks one
 * selected row. Taps on a row's text reach an IMyViewHolderClicks callback created for each holder
 * in onCreateViewHolder. If the tapped entry has a sub-list and a non-empty name, the callback
 * moves the highlight from the previously selected row to this one. It then posts a
 * CategoryGoodsEvent with that sub-list for whichever subscriber shows the matching goods.
 */
package com.mimelix.wine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimelix.wine.R;
import com.mimelix.wine.event.CategoryGoodsEvent;
import com.mimelix.wine.model.TypeMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 二级目录商品项
 */

public class CategoryTypeAdapter extends RecyclerView.Adapter<CategoryTypeAdapter.ViewHolder> {
    public Context context;
    public List<TypeMessage> datas = new ArrayList<>();
    /**
     * The row view currently highlighted; it is null until the first accepted tap, and every
     * holder's callback shares it, so only one row is highlighted at a time.
     */
    private View selectedRow = null;
    private Typeface typeface;

    public CategoryTypeAdapter(List<TypeMessage> datas, Context mContext) {
        this.datas = datas;
        this.context = mContext;
        // Loaded once here and reused for every row, rather than read from assets on each bind.
        typeface=Typeface.createFromAsset(context.getAssets(), "fonts/kaiti.ttf");
    }

    @Override
    public CategoryTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_category, parent, false);
        // The callback captures this holder's inflated view, so selectedRow later refers to the
        // same row that was tapped.
        final ViewHolder viewHolder = new ViewHolder(view, new IMyViewHolderClicks() {
            @Override
            public void onItemClick(int position) {
                // Entries with a null sub-list, or with a null or empty name, are ignored: the
                // highlight stays where it was and no event is posted.
                if (datas.get(position - 1).getSanji() != null && datas.get(position - 1).getName() != null && !datas.get(position - 1).getName().equals("")) {
                    // reset the previously selected item, then highlight this one
                    if (selectedRow != null) {
                        selectedRow.findViewById(R.id.fl_type_item).setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                        ((TextView)selectedRow.findViewById(R.id.tv_type_category)).setTextColor(Color.parseColor("#000000"));
                    }
                    selectedRow = view;
                    ((TextView)selectedRow.findViewById(R.id.tv_type_category)).setTextColor(Color.parseColor("#DD0000"));
                    selectedRow.findViewById(R.id.fl_type_item).setBackgroundColor(context.getResources().getColor(R.color.bg));
                    // A plain post rather than a sticky one, so only subscribers registered at the
                    // moment of the tap receive the sub-list.
                    EventBus.getDefault().post(new CategoryGoodsEvent(datas.get(position - 1).getSanji()));
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CategoryTypeAdapter.ViewHolder holder, int position) {
        // Only flagged entries get the tinted background on the text view; others keep the
        // layout's default.
        if (datas.get(position).isgrade1()) {
            holder.tvTypeCategory.setBackgroundColor(Color.parseColor("#F5F5DC"));
        }
        holder.tvTypeCategory.setText(datas.get(position).getName());
        holder.tvTypeCategory.setTypeface(typeface);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_type_category)
        TextView tvTypeCategory;

        @BindView(R.id.fl_type_item)
        FrameLayout flTypeItem;

        IMyViewHolderClicks mListener;

        public ViewHolder(View itemView, IMyViewHolderClicks listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            tvTypeCategory.setOnClickListener(this);
            // With recycling off, each holder keeps its own row, so its background and the
            // selectedRow highlight stay with the right item.
            setIsRecyclable(false);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_type_category:
                    mListener.onItemClick(getLayoutPosition());
                    break;
            }
        }
    }

    private interface IMyViewHolderClicks {
        public void onItemClick(int position);
    }
}
