/*
 * Supplies comment rows to a list view from a list of GoodsComment.DatasBean, showing avatar,
 * name, score, comment text and date. getView reuses a recycled row when one is passed in and
 * finds its ViewHolder through the view's tag. Otherwise it inflates a new row and stores a new
 * holder in it.
 */
package com.mimelix.wine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mimelix.wine.R;
import com.mimelix.wine.model.GoodsComment;

import java.util.ArrayList;
import java.util.List;

/**
 *   desc   : 评论列表
 */

public class GoodsCommentAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<GoodsComment.DatasBean> items;

    public GoodsCommentAdapter(Context context, List<GoodsComment.DatasBean> items) {
        this.context = context;
        // A null list is swapped for an empty one, so getCount returns 0 and the list shows
        // nothing instead of throwing.
        this.items = items == null ? new ArrayList<GoodsComment.DatasBean>() : items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the ID, so IDs shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_user_comment, parent, false);
            holder = new ViewHolder(convertView);
            // Storing the holder in the tag is what lets a later call with this row as convertView
            // skip inflating and binding.
            convertView.setTag(holder);
        }

        // Every field is set on each call because a reused row still shows the previous item's
        // values.
        GoodsComment.DatasBean item = this.items.get(position);
        // head
        Glide.with(context).load(item.getHP_Image()).centerCrop()
                .into(holder.ivHeadComment);
        // name
        holder.tvNameComment.setText(item.getHP_Name());
        //score
        holder.tvScoreComment.setText(item.getHJC_Score());
        //comment
        holder.tvContentComment.setText(item.getHJC_Note());
        //time
        holder.tvDateComment.setText(item.getHJC_Date());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_head_comment)
        ImageView ivHeadComment;
        @BindView(R.id.tv_name_comment)
        TextView tvNameComment;
        @BindView(R.id.tv_score_comment)
        TextView tvScoreComment;
        @BindView(R.id.tv_content_comment)
        TextView tvContentComment;
        @BindView(R.id.tv_date_comment)
        TextView tvDateComment;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
