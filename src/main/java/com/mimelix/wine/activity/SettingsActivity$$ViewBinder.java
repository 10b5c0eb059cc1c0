/*
 * Wires a settings screen's views to its fields and click handler, and later undoes that wiring.
 * bind looks up each required view in source by id and casts it into the matching target field.
 * For the seven clickable views it attaches a debouncing listener that forwards to target.onClick.
 * Those seven views are also kept on the unbinder that bind returns, so unbind can detach their
 * listeners as it nulls each field. The unbinder holds the target until the first unbind and
 * rejects a second call.
 */
package com.mimelix.wine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as that view is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the description string when the id is absent from source, so
    // binding stops at the first missing id. The same local view variable is reused for every
    // lookup.
    view = finder.findRequiredView(source, R.id.back, "field 'ivBackSetting' and method 'onClick'");
    target.ivBackSetting = finder.castView(view, R.id.back, "field 'ivBackSetting'");
    unbinder.backView = view;
    // The debouncing listener suppresses a rapid second click, so a double tap reaches onClick
    // only once. Every clickable view forwards to the same target.onClick, which tells them apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_info_setting, "field 'llInfoSetting' and method 'onClick'");
    target.llInfoSetting = finder.castView(view, R.id.ll_info_setting, "field 'llInfoSetting'");
    unbinder.infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_modify_pswd_setting, "field 'llModifyPswdSetting' and method 'onClick'");
    target.llModifyPswdSetting = finder.castView(view, R.id.ll_modify_pswd_setting, "field 'llModifyPswdSetting'");
    unbinder.modifyPswdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_delete_cache_setting, "field 'llDeleteCacheSetting' and method 'onClick'");
    target.llDeleteCacheSetting = finder.castView(view, R.id.ll_delete_cache_setting, "field 'llDeleteCacheSetting'");
    unbinder.deleteCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_about_us_setting, "field 'llAboutUsSetting' and method 'onClick'");
    target.llAboutUsSetting = finder.castView(view, R.id.ll_about_us_setting, "field 'llAboutUsSetting'");
    unbinder.aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_help_feedback_setting, "field 'llHelpFeedbackSetting' and method 'onClick'");
    target.llHelpFeedbackSetting = finder.castView(view, R.id.ll_help_feedback_setting, "field 'llHelpFeedbackSetting'");
    unbinder.helpFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The cache size label and the title take no clicks, so they are not recorded on the unbinder,
    // and unbind only nulls their fields.
    view = finder.findRequiredView(source, R.id.tv_cache_size_setting, "field 'tvCacheSizeSetting'");
    target.tvCacheSizeSetting = finder.castView(view, R.id.tv_cache_size_setting, "field 'tvCacheSizeSetting'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.btn_logout_setting, "field 'btnLogoutSetting' and method 'onClick'");
    target.btnLogoutSetting = finder.castView(view, R.id.btn_logout_setting, "field 'btnLogoutSetting'");
    unbinder.logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected hook so a subclass of this binder can return its own InnerUnbinder subclass, for
   * example one that overrides unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and each view that received a listener. The view fields are filled by bind in
   * the same package and read only in unbind(T).
   */
  protected static class InnerUnbinder<T extends SettingsActivity> implements Unbinder {
    private T target;

    View backView;

    View infoView;

    View modifyPswdView;

    View deleteCacheView;

    View aboutUsView;

    View helpFeedbackView;

    View logoutView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after the fields are reset is what makes later calls hit the check
      // above, and it stops this object from holding on to the activity.
      target = null;
    }

    protected void unbind(final T target) {
      // Each listener is detached through the stored view rather than through the target field,
      // because the field is nulled on the next line.
      backView.setOnClickListener(null);
      target.ivBackSetting = null;
      infoView.setOnClickListener(null);
      target.llInfoSetting = null;
      modifyPswdView.setOnClickListener(null);
      target.llModifyPswdSetting = null;
      deleteCacheView.setOnClickListener(null);
      target.llDeleteCacheSetting = null;
      aboutUsView.setOnClickListener(null);
      target.llAboutUsSetting = null;
      helpFeedbackView.setOnClickListener(null);
      target.llHelpFeedbackSetting = null;
      target.tvCacheSizeSetting = null;
      target.barTitle = null;
      logoutView.setOnClickListener(null);
      target.btnLogoutSetting = null;
    }
  }
}
