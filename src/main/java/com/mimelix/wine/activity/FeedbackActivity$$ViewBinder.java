/*
 * Wires FeedbackActivity's six bound fields to views in its layout by id. Clicks on the back,
 * submit and emergency-phone views all go to the activity's single onClick(View), which tells them
 * apart by id. The returned InnerUnbinder keeps those three clickable views so that unbind can
 * detach their listeners and null every field; it works once and throws on a second call.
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

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView fail with this description in the error, so the layout
    // must contain all six views.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    // Each listener passes the tapped view on, so the activity's switch on getId picks the action;
    // the debouncing base drops quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_content_feedback, "field 'etContentFeedback'");
    target.etContentFeedback = finder.castView(view, R.id.et_content_feedback, "field 'etContentFeedback'");
    view = finder.findRequiredView(source, R.id.et_tel_feedback, "field 'etTelFeedback'");
    target.etTelFeedback = finder.castView(view, R.id.et_tel_feedback, "field 'etTelFeedback'");
    view = finder.findRequiredView(source, R.id.tv_emergency_tel, "field 'tvEmergencyTel' and method 'onClick'");
    target.tvEmergencyTel = finder.castView(view, R.id.tv_emergency_tel, "field 'tvEmergencyTel'");
    unbinder.tvEmergencyTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Its three view fields are set during bind and read only in unbind(T), so unbind must follow a
   * successful bind.
   */
  protected static class InnerUnbinder<T extends FeedbackActivity> implements Unbinder {
    private T target;

    View backView;
    View btnCommitView;
    View tvEmergencyTelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target serves as the cleared flag: it is set to null after the fields are reset, so a
      // second unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
      target.etContentFeedback = null;
      target.etTelFeedback = null;
      tvEmergencyTelView.setOnClickListener(null);
      target.tvEmergencyTel = null;
    }
  }
}
