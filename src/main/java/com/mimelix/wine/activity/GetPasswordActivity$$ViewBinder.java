/*
 * Wires the password recovery screen's views into the fields of a GetPasswordActivity and sends
 * clicks on three of them to its onClick(View). bind looks up each view by id from the source and
 * casts it into the target's field. For the three clickable views it also keeps the view in an
 * InnerUnbinder. unbind later uses those references to detach the listeners, and it nulls every
 * bound field. The unbinder returned by bind is the only handle for undoing these bindings, and it
 * can be used once.
 */
package com.mimelix.wine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class GetPasswordActivity$$ViewBinder<T extends GetPasswordActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so every bound view must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Kept so unbind can remove this listener; the views without listeners need no such reference.
    unbinder.backView = view;
    // The back button, the code button and the image button all share target.onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Text fields get no listener, so nothing about them is stored on the unbinder.
    view = finder.findRequiredView(source, R.id.id_get_tel_et, "field 'mGetTelEt'");
    target.mGetTelEt = finder.castView(view, R.id.id_get_tel_et, "field 'mGetTelEt'");
    view = finder.findRequiredView(source, R.id.id_get_number_et, "field 'mGetNumberEt'");
    target.mGetNumberEt = finder.castView(view, R.id.id_get_number_et, "field 'mGetNumberEt'");
    view = finder.findRequiredView(source, R.id.id_get_number_btn, "field 'mGetNumberBtn' and method 'onClick'");
    target.mGetNumberBtn = finder.castView(view, R.id.id_get_number_btn, "field 'mGetNumberBtn'");
    unbinder.getNumberBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_get_pswd_et, "field 'mGetPswdEt'");
    target.mGetPswdEt = finder.castView(view, R.id.id_get_pswd_et, "field 'mGetPswdEt'");
    view = finder.findRequiredView(source, R.id.id_get_pswd_confirm_et, "field 'mGetPswdConfirmEt'");
    target.mGetPswdConfirmEt = finder.castView(view, R.id.id_get_pswd_confirm_et, "field 'mGetPswdConfirmEt'");
    view = finder.findRequiredView(source, R.id.ig_get_get_pswd_img_btn, "field 'mGetGetPswdImgBtn' and method 'onClick'");
    target.mGetGetPswdImgBtn = finder.castView(view, R.id.ig_get_get_pswd_img_btn, "field 'mGetGetPswdImgBtn'");
    unbinder.getPswdImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    return unbinder;
  }

  /**
   * An overridable factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GetPasswordActivity> implements Unbinder {
    private T target;

    View backView;

    View getNumberBtnView;

    View getPswdImgBtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws here instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaches the three listeners stored during bind and clears all eight bound fields on the
     * target.
     */
    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.mGetTelEt = null;
      target.mGetNumberEt = null;
      getNumberBtnView.setOnClickListener(null);
      target.mGetNumberBtn = null;
      target.mGetPswdEt = null;
      target.mGetPswdConfirmEt = null;
      getPswdImgBtnView.setOnClickListener(null);
      target.mGetGetPswdImgBtn = null;
      target.barTitle = null;
    }
  }
}
