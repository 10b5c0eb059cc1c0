/*
 * Binds the comment screen's back button, title, comment list and pull-to-refresh container into a
 * GoodsCommentActivity, and sends back-button clicks to its no-argument onClick. Only the back
 * button carries a listener, so it is the one view the InnerUnbinder keeps. unbind removes that
 * listener and nulls all four fields, and it throws if called twice.
 */
package com.mimelix.wine.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class GoodsCommentActivity$$ViewBinder<T extends GoodsCommentActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the parameterless onClick, which matches the single-id @OnClick on the activity.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rv_comment, "field 'rvComment'");
    target.rvComment = finder.castView(view, R.id.rv_comment, "field 'rvComment'");
    // findRequiredView fails at bind time if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.srl_comment, "field 'srlComment'");
    target.srlComment = finder.castView(view, R.id.srl_comment, "field 'srlComment'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodsCommentActivity> implements Unbinder {
    private T target;

    /**
     * The only view kept, because it is the only one whose listener must be removed on unbind.
     */
    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call lands here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.rvComment = null;
      target.srlComment = null;
    }
  }
}
