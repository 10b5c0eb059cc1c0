/*
 * Binds the user-info screen's views into the fields of a UserInfoActivity and routes clicks on
 * seven of them to the activity's single onClick(View). bind looks up each view by resource id in
 * the source, casts it into the matching field, and records the clickable views in an
 * InnerUnbinder. That unbinder later removes those listeners and nulls every bound field. Every
 * view is required, so bind fails if any id is absent from the layout. Calling unbind a second
 * time throws.
 */
package com.mimelix.wine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ViewBinder<T> {
  /**
   * The description strings passed to findRequiredView and castView name the field and method, so
   * a missing or mistyped view fails with a message pointing at that member. The one local view
   * variable is reused for every lookup.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Only views that receive a click listener are also stored on the unbinder, because unbind
    // must reach them to detach the listener; the other views need nothing beyond having their
    // field cleared.
    view = finder.findRequiredView(source, R.id.back, "field 'ivBackInfo' and method 'onClick'");
    target.ivBackInfo = finder.castView(view, R.id.back, "field 'ivBackInfo'");
    unbinder.ivBackInfoView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    // Every listener here forwards to the same target.onClick, which tells the rows apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The avatar image itself has no listener; a tap on it only does something through the
    // enclosing ll_head_info row bound next.
    view = finder.findRequiredView(source, R.id.iv_head_info, "field 'ivHeadInfo'");
    target.ivHeadInfo = finder.castView(view, R.id.iv_head_info, "field 'ivHeadInfo'");
    view = finder.findRequiredView(source, R.id.ll_head_info, "field 'llHeadInfo' and method 'onClick'");
    target.llHeadInfo = finder.castView(view, R.id.ll_head_info, "field 'llHeadInfo'");
    unbinder.llHeadInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_accout_info, "field 'tvAccoutInfo'");
    target.tvAccoutInfo = finder.castView(view, R.id.tv_accout_info, "field 'tvAccoutInfo'");
    // The account and user-type rows are bound without listeners, so those two values can be shown
    // but not edited from this screen.
    view = finder.findRequiredView(source, R.id.ll_account_info, "field 'llAccountInfo'");
    target.llAccountInfo = finder.castView(view, R.id.ll_account_info, "field 'llAccountInfo'");
    view = finder.findRequiredView(source, R.id.tv_nickname_info, "field 'tvNicknameInfo'");
    target.tvNicknameInfo = finder.castView(view, R.id.tv_nickname_info, "field 'tvNicknameInfo'");
    view = finder.findRequiredView(source, R.id.ll_nickname_info, "field 'llNicknameInfo' and method 'onClick'");
    target.llNicknameInfo = finder.castView(view, R.id.ll_nickname_info, "field 'llNicknameInfo'");
    unbinder.llNicknameInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_type_info, "field 'tvUserTypeInfo'");
    target.tvUserTypeInfo = finder.castView(view, R.id.tv_user_type_info, "field 'tvUserTypeInfo'");
    view = finder.findRequiredView(source, R.id.ll_user_type_info, "field 'llUserTypeInfo'");
    target.llUserTypeInfo = finder.castView(view, R.id.ll_user_type_info, "field 'llUserTypeInfo'");
    view = finder.findRequiredView(source, R.id.tv_tel_info, "field 'tvTelInfo'");
    target.tvTelInfo = finder.castView(view, R.id.tv_tel_info, "field 'tvTelInfo'");
    view = finder.findRequiredView(source, R.id.ll_sex_info, "field 'llSexInfo' and method 'onClick'");
    target.llSexInfo = finder.castView(view, R.id.ll_sex_info, "field 'llSexInfo'");
    unbinder.llSexInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_birth_info, "field 'tvBirthInfo'");
    target.tvBirthInfo = finder.castView(view, R.id.tv_birth_info, "field 'tvBirthInfo'");
    view = finder.findRequiredView(source, R.id.ll_birth_info, "field 'llBirthInfo' and method 'onClick'");
    target.llBirthInfo = finder.castView(view, R.id.ll_birth_info, "field 'llBirthInfo'");
    unbinder.llBirthInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_email_info, "field 'tvEmailInfo'");
    target.tvEmailInfo = finder.castView(view, R.id.tv_email_info, "field 'tvEmailInfo'");
    view = finder.findRequiredView(source, R.id.ll_email_info, "field 'llEmailInfo' and method 'onClick'");
    target.llEmailInfo = finder.castView(view, R.id.ll_email_info, "field 'llEmailInfo'");
    unbinder.llEmailInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_qq_info, "field 'tvQqInfo'");
    target.tvQqInfo = finder.castView(view, R.id.tv_qq_info, "field 'tvQqInfo'");
    view = finder.findRequiredView(source, R.id.ll_qq_info, "field 'llQqInfo' and method 'onClick'");
    target.llQqInfo = finder.castView(view, R.id.ll_qq_info, "field 'llQqInfo'");
    unbinder.llQqInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.tv_sex_info, "field 'tvSexInfo'");
    target.tvSexInfo = finder.castView(view, R.id.tv_sex_info, "field 'tvSexInfo'");
    // The returned unbinder is the only holder of the clickable view references, so the caller
    // must keep it to undo the binding.
    return unbinder;
  }

  /**
   * Protected factory hook, so a subclass can return its own InnerUnbinder subclass with extra
   * cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the seven clickable views between bind and unbind. A null target
   * marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends UserInfoActivity> implements Unbinder {
    private T target;

    /**
     * These fields are package-private and filled directly by bind; none is set before bind stores
     * it.
     */
    View ivBackInfoView;

    View llHeadInfoView;

    View llNicknameInfoView;

    View llSexInfoView;

    View llBirthInfoView;

    View llEmailInfoView;

    View llQqInfoView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check cannot be overridden. The target is nulled only after
     * unbind(target) finishes, which lets the next call detect that clearing already happened.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed through the saved view references, not through the activity's fields,
     * because the fields are nulled in the same pass. Calling this overload directly bypasses the
     * once-only check.
     */
    protected void unbind(T target) {
      ivBackInfoView.setOnClickListener(null);
      target.ivBackInfo = null;
      target.ivHeadInfo = null;
      llHeadInfoView.setOnClickListener(null);
      target.llHeadInfo = null;
      target.tvAccoutInfo = null;
      target.llAccountInfo = null;
      target.tvNicknameInfo = null;
      llNicknameInfoView.setOnClickListener(null);
      target.llNicknameInfo = null;
      target.tvUserTypeInfo = null;
      target.llUserTypeInfo = null;
      target.tvTelInfo = null;
      llSexInfoView.setOnClickListener(null);
      target.llSexInfo = null;
      target.tvBirthInfo = null;
      llBirthInfoView.setOnClickListener(null);
      target.llBirthInfo = null;
      target.tvEmailInfo = null;
      llEmailInfoView.setOnClickListener(null);
      target.llEmailInfo = null;
      target.tvQqInfo = null;
      llQqInfoView.setOnClickListener(null);
      target.llQqInfo = null;
      target.barTitle = null;
      target.tvSexInfo = null;
    }
  }
}
