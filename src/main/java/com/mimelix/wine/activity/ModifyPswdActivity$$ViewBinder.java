/*
 * Connects ModifyPswdActivity's six views to its fields. bind finds each view by id and casts it
 * into its field. The back image and commit button also get a debouncing click listener that calls
 * onClick. Only those two views are stored in the InnerUnbinder, whose unbind removes their
 * listeners and nulls all six fields; calling it twice throws.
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

public class ModifyPswdActivity$$ViewBinder<T extends ModifyPswdActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before any lookup so the two clickable views can be saved on it as they are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required view: if the id is absent from the layout, binding fails with an error built from
    // the quoted description.
    view = finder.findRequiredView(source, R.id.et_old_pswd_modify, "field 'etOldPswdModify'");
    target.etOldPswdModify = finder.castView(view, R.id.et_old_pswd_modify, "field 'etOldPswdModify'");
    view = finder.findRequiredView(source, R.id.et_pswd_modify, "field 'etPswdModify'");
    target.etPswdModify = finder.castView(view, R.id.et_pswd_modify, "field 'etPswdModify'");
    view = finder.findRequiredView(source, R.id.et_pswd_con_modify, "field 'etPswdConModify'");
    target.etPswdConModify = finder.castView(view, R.id.et_pswd_con_modify, "field 'etPswdConModify'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    // Forwards to the activity's shared onClick, which tells the back and commit views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass of this binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ModifyPswdActivity> implements Unbinder {
    private T target;

    View backView;

    View btnCommitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; setting target to null afterwards is what arms this check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.etOldPswdModify = null;
      target.etPswdModify = null;
      target.etPswdConModify = null;
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      btnCommitView.setOnClickListener(null);
      target.btnCommit = null;
    }
  }
}
