/*
 * Binds the activity's back button, title text and new-goods list to its fields, and hangs a click
 * handler on the back button that calls the activity's onClick. bind looks up each view, casts it
 * into the matching field and returns an unbinder that keeps the back view, so that unbind can
 * later detach the listener and clear all three fields.
 */
package com.mimelix.wine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class NewGoodsPurchaseActivity$$ViewBinder<T extends NewGoodsPurchaseActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so a renamed
    // id shows up at bind time rather than as a null field later.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The back view is kept here because unbind has to remove the listener from the view itself,
    // not only null the field.
    unbinder.backView = view;
    // The debouncing listener drops taps that arrive while an earlier one is still pending, so a
    // double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rv_new_goods, "field 'rvNewGoods'");
    target.rvNewGoods = finder.castView(view, R.id.rv_new_goods, "field 'rvNewGoods'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewGoodsPurchaseActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a second call hits this check and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.rvNewGoods = null;
    }
  }
}
