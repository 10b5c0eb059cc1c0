/*
 * Wires LoginActivity's views to its fields and clicks. bind looks up each of the five required
 * views by id and casts it into the matching field. The three clickable ones also get a debouncing
 * listener that forwards to onClick, and those three views are recorded in an InnerUnbinder.
 * Calling unbind on that object detaches the listeners and clears all five fields; a second call
 * throws.
 */
package com.mimelix.wine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so each clickable view can be stored on it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string is what the error names when the layout has no view with this id,
    // since the view is required.
    view = finder.findRequiredView(source, R.id.iv_login_login, "field 'ivLoginLogin' and method 'onClick'");
    target.ivLoginLogin = finder.castView(view, R.id.iv_login_login, "field 'ivLoginLogin'");
    unbinder.ivLoginLoginView = view;
    // Debouncing lets one click through and ignores the rest until a posted re-enable runs, so two
    // taps close together call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_login, "field 'tvRegisterLogin' and method 'onClick'");
    target.tvRegisterLogin = finder.castView(view, R.id.tv_register_login, "field 'tvRegisterLogin'");
    unbinder.tvRegisterLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_find_back_pswd_login, "field 'tvFindBackPswdLogin' and method 'onClick'");
    target.tvFindBackPswdLogin = finder.castView(view, R.id.tv_find_back_pswd_login, "field 'tvFindBackPswdLogin'");
    unbinder.tvFindBackPswdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields have no click method, so nothing is stored for them in the unbinder and
    // unbind only nulls their fields.
    view = finder.findRequiredView(source, R.id.et_tel_login, "field 'etTelLogin'");
    target.etTelLogin = finder.castView(view, R.id.et_tel_login, "field 'etTelLogin'");
    view = finder.findRequiredView(source, R.id.et_password_login, "field 'etPasswordLogin'");
    target.etPasswordLogin = finder.castView(view, R.id.et_password_login, "field 'etPasswordLogin'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    private T target;

    View ivLoginLoginView;

    View tvRegisterLoginView;

    View tvFindBackPswdLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: null means unbind already ran, and clearing it also
      // drops the unbinder's hold on the activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivLoginLoginView.setOnClickListener(null);
      target.ivLoginLogin = null;
      tvRegisterLoginView.setOnClickListener(null);
      target.tvRegisterLogin = null;
      tvFindBackPswdLoginView.setOnClickListener(null);
      target.tvFindBackPswdLogin = null;
      target.etTelLogin = null;
      target.etPasswordLogin = null;
    }
  }
}
