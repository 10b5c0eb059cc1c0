/*
 * Connects PointsActivity's views and clicks. bind looks up each view by id, stores it in the
 * target's field, and attaches debouncing click listeners: the back button goes to onClick() and
 * both the history and withdraw rows go to onClick(View). The returned InnerUnbinder keeps the
 * three clickable views so unbind can remove their listeners before nulling the target's fields.
 */
package com.mimelix.wine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class PointsActivity$$ViewBinder<T extends com.mimelix.wine.activity.PointsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back goes to the no-argument onClick, unlike the two rows, which pass the clicked view
        // so the activity can switch on its id.
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.tv_point_point, "field 'tvPointPoint'");
    target.tvPointPoint = finder.castView(view, R.id.tv_point_point, "field 'tvPointPoint'");
    view = finder.findRequiredView(source, R.id.ll_points_history_point, "field 'llPointsHistoryPoint' and method 'onClick'");
    // The field is declared as a plain View, so the found view is stored without castView.
    target.llPointsHistoryPoint = view;
    unbinder.historyPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows share onClick(View); p0 is the clicked row, whose id picks the screen to open.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_withdraw_point, "field 'llWithdrawPoint' and method 'onClick'");
    target.llWithdrawPoint = view;
    unbinder.withdrawPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mimelix.wine.activity.PointsActivity> implements Unbinder {
    private T target;

    View backView;

    View historyPointView;

    View withdrawPointView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.tvPointPoint = null;
      // Listeners are removed through the views kept at bind time, since the target's fields are
      // nulled right after.
      historyPointView.setOnClickListener(null);
      target.llPointsHistoryPoint = null;
      withdrawPointView.setOnClickListener(null);
      target.llWithdrawPoint = null;
    }
  }
}
