/*
 * Fills the five view fields of a GoodsCommentAdapter.ViewHolder (the avatar image plus the name,
 * score, content and date text) by looking up each required ID in the source view and casting it.
 * It then returns an unbinder that nulls all five.
 */
package com.mimelix.wine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class GoodsCommentAdapter$ViewHolder$$ViewBinder<T extends GoodsCommentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup through the overridable createUnbinder, which lets
    // a subclass supply its own clearing logic.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is a required lookup: a missing ID or a wrong view type stops binding with an error
    // that names the quoted field.
    view = finder.findRequiredView(source, R.id.iv_head_comment, "field 'ivHeadComment'");
    target.ivHeadComment = finder.castView(view, R.id.iv_head_comment, "field 'ivHeadComment'");
    view = finder.findRequiredView(source, R.id.tv_name_comment, "field 'tvNameComment'");
    target.tvNameComment = finder.castView(view, R.id.tv_name_comment, "field 'tvNameComment'");
    view = finder.findRequiredView(source, R.id.tv_score_comment, "field 'tvScoreComment'");
    target.tvScoreComment = finder.castView(view, R.id.tv_score_comment, "field 'tvScoreComment'");
    view = finder.findRequiredView(source, R.id.tv_content_comment, "field 'tvContentComment'");
    target.tvContentComment = finder.castView(view, R.id.tv_content_comment, "field 'tvContentComment'");
    view = finder.findRequiredView(source, R.id.tv_date_comment, "field 'tvDateComment'");
    target.tvDateComment = finder.castView(view, R.id.tv_date_comment, "field 'tvDateComment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GoodsCommentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws instead of clearing an
      // already cleared holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivHeadComment = null;
      target.tvNameComment = null;
      target.tvScoreComment = null;
      target.tvContentComment = null;
      target.tvDateComment = null;
    }
  }
}
