/*
 * Connects GroupActivity's annotated fields to the views in its layout and wires click handling,
 * then returns an unbinder that undoes both. bind looks up each required view by id, casts it to
 * the field's type and assigns it to the target. The four clickable views (back, tuichugroup,
 * btnCommit, llTelGroup) also get a listener that forwards to target.onClick(View), and each is
 * recorded in the InnerUnbinder. That unbinder may be used only once: unbind detaches those
 * listeners and nulls every bound field, and a second call throws.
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

public class GroupActivity$$ViewBinder<T extends GroupActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound; createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field and method when the id is
    // absent from the layout, so a missing view surfaces here rather than later as a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    // Each forwarded click passes the clicked view along, which lets GroupActivity.onClick tell
    // the four sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tuichugroup, "field 'tuichugroup' and method 'onClick'");
    target.tuichugroup = finder.castView(view, R.id.tuichugroup, "field 'tuichugroup'");
    unbinder.tuichugroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener and are not kept on the unbinder, since nothing has to be
    // detached from them.
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    unbinder.btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_code_group, "field 'etCodeGroup'");
    target.etCodeGroup = finder.castView(view, R.id.et_code_group, "field 'etCodeGroup'");
    view = finder.findRequiredView(source, R.id.tv_linkman_group, "field 'tvLinkmanGroup'");
    target.tvLinkmanGroup = finder.castView(view, R.id.tv_linkman_group, "field 'tvLinkmanGroup'");
    view = finder.findRequiredView(source, R.id.tv_tel_group, "field 'tvTelGroup'");
    target.tvTelGroup = finder.castView(view, R.id.tv_tel_group, "field 'tvTelGroup'");
    view = finder.findRequiredView(source, R.id.tv_company_group, "field 'tvCompanyGroup'");
    target.tvCompanyGroup = finder.castView(view, R.id.tv_company_group, "field 'tvCompanyGroup'");
    view = finder.findRequiredView(source, R.id.ll_company_group, "field 'llCompanyGroup'");
    target.llCompanyGroup = finder.castView(view, R.id.ll_company_group, "field 'llCompanyGroup'");
    view = finder.findRequiredView(source, R.id.ll_tel_group, "field 'llTelGroup' and method 'onClick'");
    target.llTelGroup = finder.castView(view, R.id.ll_tel_group, "field 'llTelGroup'");
    unbinder.llTelGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbinding, plus the views whose listeners must be detached; a null
   * target doubles as the already-unbound flag.
   */
  protected static class InnerUnbinder<T extends GroupActivity> implements Unbinder {
    private T target;

    View backView;

    View tuichugroupView;

    View btnCommitView;

    View llTelGroupView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeat call is rejected instead of touching
      // the fields of a released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target only after unbind(target) returns keeps the guard above accurate for the
      // next call.
      target = null;
    }

    protected void unbind(T target) {
      // Removing the listener drops the view's reference to the anonymous listener, which captures
      // the target activity.
      backView.setOnClickListener(null);
      target.back = null;
      tuichugroupView.setOnClickListener(null);
      target.tuichugroup = null;
      target.barTitle = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
      target.etCodeGroup = null;
      target.tvLinkmanGroup = null;
      target.tvTelGroup = null;
      target.tvCompanyGroup = null;
      target.llCompanyGroup = null;
      llTelGroupView.setOnClickListener(null);
      target.llTelGroup = null;
    }
  }
}
