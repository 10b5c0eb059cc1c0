/*
 * Looks up each of the ten views that CommentStarActivity reads, by resource id, casts each one to
 * the type of its field and stores it there. It also hooks the back view's click to the activity's
 * no-argument onClick. bind returns an InnerUnbinder that holds the target and the back view. A
 * later unbind call clears that click listener and sets every bound field back to null, and a
 * second call throws.
 */
package com.mimelix.wine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

import io.techery.properratingbar.ProperRatingBar;

public class CommentStarActivity$$ViewBinder<T extends CommentStarActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // If the layout has no view with this id, findRequiredView fails and puts this description in
    // its error, so every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The raw view is kept in the unbinder so its listener can still be removed after target.back
    // has been set to null.
    unbinder.backView = view;
    // Butter Knife's debouncing listener drops extra taps that arrive while an earlier click is
    // still being handled, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.iv_goods_star, "field 'ivGoodsStar'");
    target.ivGoodsStar = finder.castView(view, R.id.iv_goods_star, "field 'ivGoodsStar'");
    view = finder.findRequiredView(source, R.id.tv_name_star, "field 'tvNameStar'");
    target.tvNameStar = finder.castView(view, R.id.tv_name_star, "field 'tvNameStar'");
    view = finder.findRequiredView(source, R.id.tv_count_star, "field 'tvCountStar'");
    target.tvCountStar = finder.castView(view, R.id.tv_count_star, "field 'tvCountStar'");
    view = finder.findRequiredView(source, R.id.tv_price_star, "field 'tvPriceStar'");
    target.tvPriceStar = finder.castView(view, R.id.tv_price_star, "field 'tvPriceStar'");
    view = finder.findRequiredView(source, R.id.lowerRatingBar, "field 'lowerRatingBar'");
    target.lowerRatingBar = finder.castView(view, R.id.lowerRatingBar, "field 'lowerRatingBar'");
    view = finder.findRequiredView(source, R.id.tv_score_star, "field 'tvScoreStar'");
    target.tvScoreStar = finder.castView(view, R.id.tv_score_star, "field 'tvScoreStar'");
    view = finder.findRequiredView(source, R.id.et_comment_star, "field 'etCommentStar'");
    target.etCommentStar = finder.castView(view, R.id.et_comment_star, "field 'etCommentStar'");
    view = finder.findRequiredView(source, R.id.btn_comment_star, "field 'btnCommentStar'");
    target.btnCommentStar = finder.castView(view, R.id.btn_comment_star, "field 'btnCommentStar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the target until unbind, plus the one view that carries a listener; the target field
   * also works as the "already unbound" flag.
   */
  protected static class InnerUnbinder<T extends CommentStarActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * target is set to null only after the fields are reset, so a repeated unbind throws instead
     * of touching the activity again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.ivGoodsStar = null;
      target.tvNameStar = null;
      target.tvCountStar = null;
      target.tvPriceStar = null;
      target.lowerRatingBar = null;
      target.tvScoreStar = null;
      target.etCommentStar = null;
      target.btnCommentStar = null;
    }
  }
}
