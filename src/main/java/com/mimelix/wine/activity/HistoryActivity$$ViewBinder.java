/*
 * Binds HistoryActivity's annotated fields to its layout views and returns an unbinder that
 * releases them. Only the back view carries a click listener, which calls the activity's
 * no-argument onClick, so it is the one view the unbinder keeps. A missing id makes
 * findRequiredView fail with an error naming the field, and unbind may be called only once.
 */
package com.mimelix.wine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before binding so backView can be recorded on it as soon as its listener
    // is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view argument here because only one view is wired to it.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.tv_totolpoint_history, "field 'tvTotolpointHistory'");
    target.tvTotolpointHistory = finder.castView(view, R.id.tv_totolpoint_history, "field 'tvTotolpointHistory'");
    view = finder.findRequiredView(source, R.id.tv_totolwithdraw_history, "field 'tvTotolwithdrawHistory'");
    target.tvTotolwithdrawHistory = finder.castView(view, R.id.tv_totolwithdraw_history, "field 'tvTotolwithdrawHistory'");
    view = finder.findRequiredView(source, R.id.rv_point_history, "field 'rvPointHistory'");
    target.rvPointHistory = finder.castView(view, R.id.rv_point_history, "field 'rvPointHistory'");
    view = finder.findRequiredView(source, R.id.rv_withdraw_history, "field 'rvWithdrawHistory'");
    target.rvWithdrawHistory = finder.castView(view, R.id.rv_withdraw_history, "field 'rvWithdrawHistory'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HistoryActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared; target is nulled only after
      // unbind(target) returns.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Detaching the listener drops the view's reference to the anonymous listener, which
      // captures the target.
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.tvTotolpointHistory = null;
      target.tvTotolwithdrawHistory = null;
      target.rvPointHistory = null;
      target.rvWithdrawHistory = null;
    }
  }
}
