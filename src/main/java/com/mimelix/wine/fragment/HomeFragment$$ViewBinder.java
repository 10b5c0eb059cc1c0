/*
 * Finds the two views HomeFragment marks for binding in the given source, casts them into the
 * fragment's fields, and routes clicks on the search icon to the fragment's onClick through a
 * DebouncingOnClickListener. bind returns an InnerUnbinder that keeps the clicked view, so that
 * unbind can detach its listener and null both fields.
 */
package com.mimelix.wine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_search_home, "field 'ivSearchHome' and method 'onClick'");
    target.ivSearchHome = finder.castView(view, R.id.iv_search_home, "field 'ivSearchHome'");
    // Kept here because unbind has to reach this view to clear its listener.
    unbinder.ivSearchHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.card_title_tv, "field 'cardTitleTv'");
    target.cardTitleTv = finder.castView(view, R.id.card_title_tv, "field 'cardTitleTv'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomeFragment> implements Unbinder {
    private T target;

    View ivSearchHomeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag. Nulling it after the first unbind makes any repeat call
      // fail here instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      ivSearchHomeView.setOnClickListener(null);
      target.ivSearchHome = null;
      target.cardTitleTv = null;
    }
  }
}
