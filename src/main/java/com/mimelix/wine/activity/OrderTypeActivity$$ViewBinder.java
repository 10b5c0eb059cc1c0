/*
 * Wires the order-type screen's views into an OrderTypeActivity. bind looks up each view by id in
 * the source, casts it into the matching target field, and hooks the back button's clicks to the
 * activity's onClick. It returns an InnerUnbinder that later nulls those fields and detaches that
 * listener. The unbinder holds the back view itself so it can clear the listener without going
 * through the target.
 */
package com.mimelix.wine.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class OrderTypeActivity$$ViewBinder<T extends com.mimelix.wine.activity.OrderTypeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted text names the
    // field and method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.view_pager_message_tab, "field 'viewPagerOrderTab'");
    target.viewPagerOrderTab = finder.castView(view, R.id.view_pager_message_tab, "field 'viewPagerOrderTab'");
    view = finder.findRequiredView(source, R.id.orderTab, "field 'orderTabs'");
    target.orderTabs = finder.castView(view, R.id.orderTab, "field 'orderTabs'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mimelix.wine.activity.OrderTypeActivity> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can remove the click listener that bind put on this view.
     */
    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each binding can be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.viewPagerOrderTab = null;
      target.orderTabs = null;
    }
  }
}
