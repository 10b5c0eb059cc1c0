/*
 * Links RegisterActivity's nine views to its fields by id and returns an Unbinder that clears them
 * again. bind finds each id as a required view and casts it into the field named in its
 * description string. For the get-verify-code, register and back views, it also adds a
 * DebouncingOnClickListener. InnerUnbinder keeps those three views so that unbind can remove their
 * listeners. The activity's layout must already be set when bind runs, because each lookup
 * requires its view to exist.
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

/**
 * Binds RegisterActivity's nine views. The three clickable ones all call onClick(View) with the
 * tapped view, and onClick switches on that view's id.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the method. It is used in the error that is
    // raised when the id is not found.
    view = finder.findRequiredView(source, R.id.get_verify_code, "field 'mBtnGetVrfCode' and method 'onClick'");
    target.mBtnGetVrfCode = finder.castView(view, R.id.get_verify_code, "field 'mBtnGetVrfCode'");
    // Each clickable view is kept so unbind can clear its listener before the matching field is
    // nulled.
    unbinder.getVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click method are only assigned to a field; the unbinder does not keep them.
    view = finder.findRequiredView(source, R.id.id_tel_Et, "field 'mTel'");
    target.mTel = finder.castView(view, R.id.id_tel_Et, "field 'mTel'");
    view = finder.findRequiredView(source, R.id.id_reg_img_btn, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = finder.castView(view, R.id.id_reg_img_btn, "field 'mBtnRegister'");
    unbinder.regImgBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_number_Et, "field 'mNumberEt'");
    target.mNumberEt = finder.castView(view, R.id.id_number_Et, "field 'mNumberEt'");
    view = finder.findRequiredView(source, R.id.id_pswd_Et, "field 'mPswdEt'");
    target.mPswdEt = finder.castView(view, R.id.id_pswd_Et, "field 'mPswdEt'");
    view = finder.findRequiredView(source, R.id.id_pswd_confirm_Et, "field 'mPswdConfirmEt'");
    target.mPswdConfirmEt = finder.castView(view, R.id.id_pswd_confirm_Et, "field 'mPswdConfirmEt'");
    view = finder.findRequiredView(source, R.id.id_mcode_Et, "field 'mCodeEt'");
    target.mCodeEt = finder.castView(view, R.id.id_mcode_Et, "field 'mCodeEt'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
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
   * bind uses whatever this returns, so a subclass can supply an InnerUnbinder that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    private T target;

    View getVerifyCodeView;

    View regImgBtnView;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind, target is null, so a repeated call throws here instead of touching
      // the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Each listener is removed through the view kept in the unbinder, because the field that
      // points to the same view is set to null in this same pass.
      getVerifyCodeView.setOnClickListener(null);
      target.mBtnGetVrfCode = null;
      target.mTel = null;
      regImgBtnView.setOnClickListener(null);
      target.mBtnRegister = null;
      target.mNumberEt = null;
      target.mPswdEt = null;
      target.mPswdConfirmEt = null;
      target.mCodeEt = null;
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
    }
  }
}
