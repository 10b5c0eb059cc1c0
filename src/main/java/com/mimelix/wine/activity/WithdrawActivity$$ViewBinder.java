/*
 * Wires WithdrawActivity's layout views to its fields and sends clicks on the back icon and the
 * confirm button to its onClick. bind looks up each view by id in the source, casts it into the
 * matching field, and records the two clickable views in an InnerUnbinder. That unbinder's unbind
 * later removes the click listeners and nulls every field, and it may run only once per bind.
 */
package com.mimelix.wine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class WithdrawActivity$$ViewBinder<T extends WithdrawActivity> implements ViewBinder<T> {
  /**
   * Each findRequiredView call needs the id to be present in source, and the description string
   * names the field and method so a missing view can be reported against them. The returned
   * unbinder holds what is needed to undo this binding.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Stored on the unbinder so unbind can detach the listener from this exact view.
    unbinder.backView = view;
    // DebouncingOnClickListener hands the click to doClick, which forwards the clicked view so
    // onClick can tell the back icon from the confirm button by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.tv_point_withdraw, "field 'tvPointWithdraw'");
    target.tvPointWithdraw = finder.castView(view, R.id.tv_point_withdraw, "field 'tvPointWithdraw'");
    view = finder.findRequiredView(source, R.id.ll_points_history_point, "field 'llPointsHistoryPoint'");
    target.llPointsHistoryPoint = finder.castView(view, R.id.ll_points_history_point, "field 'llPointsHistoryPoint'");
    view = finder.findRequiredView(source, R.id.tv_money_withdraw, "field 'tvMoneyWithdraw'");
    target.tvMoneyWithdraw = finder.castView(view, R.id.tv_money_withdraw, "field 'tvMoneyWithdraw'");
    view = finder.findRequiredView(source, R.id.ll_withdraw_point, "field 'llWithdrawPoint'");
    target.llWithdrawPoint = finder.castView(view, R.id.ll_withdraw_point, "field 'llWithdrawPoint'");
    view = finder.findRequiredView(source, R.id.et_integral_withdraw, "field 'etIntegralWithdraw'");
    target.etIntegralWithdraw = finder.castView(view, R.id.et_integral_withdraw, "field 'etIntegralWithdraw'");
    view = finder.findRequiredView(source, R.id.btn_confirm_withdraw, "field 'btnConfirmWithdraw' and method 'onClick'");
    target.btnConfirmWithdraw = finder.castView(view, R.id.btn_confirm_withdraw, "field 'btnConfirmWithdraw'");
    // Stored for the same reason as backView, so unbind can clear this button's listener.
    unbinder.btnConfirmWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_money_withdraw, "field 'etMoneyWithdraw'");
    target.etMoneyWithdraw = finder.castView(view, R.id.et_money_withdraw, "field 'etMoneyWithdraw'");
    return unbinder;
  }

  /**
   * Overridable hook that creates the unbinder that bind fills in and returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs, plus the two views that carry click listeners.
   */
  protected static class InnerUnbinder<T extends WithdrawActivity> implements Unbinder {
    private T target;

    View backView;

    View btnConfirmWithdrawView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The target is nulled after the first call, so a second call throws IllegalStateException
     * instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches both click listeners and sets every bound field back to null, so the activity no
     * longer holds these views.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.tvPointWithdraw = null;
      target.llPointsHistoryPoint = null;
      target.tvMoneyWithdraw = null;
      target.llWithdrawPoint = null;
      target.etIntegralWithdraw = null;
      btnConfirmWithdrawView.setOnClickListener(null);
      target.btnConfirmWithdraw = null;
      target.etMoneyWithdraw = null;
    }
  }
}
