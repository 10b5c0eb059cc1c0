/*
 * Binds a grid item holder's four view fields from its item view: image, price, name and the
 * clickable container. It returns an unbinder that clears them. Every lookup is required, so an
 * item layout without one of these ids fails during binding rather than later, when a field is
 * first used. The unbinder keeps the holder only until its single unbind call.
 */
package com.mimelix.wine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class PresentBoxActivity$PresentAdapter$ViewHolder$$ViewBinder<T extends PresentBoxActivity.PresentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Fields are assigned in this order, and llItemPresent must be set before the holder
    // constructor attaches its click listener to it.
    view = finder.findRequiredView(source, R.id.iv_pic_present, "field 'ivPicPresent'");
    target.ivPicPresent = finder.castView(view, R.id.iv_pic_present, "field 'ivPicPresent'");
    view = finder.findRequiredView(source, R.id.tv_price_present, "field 'tvPricePresent'");
    target.tvPricePresent = finder.castView(view, R.id.tv_price_present, "field 'tvPricePresent'");
    view = finder.findRequiredView(source, R.id.tv_name_present, "field 'tvNamePresent'");
    target.tvNamePresent = finder.castView(view, R.id.tv_name_present, "field 'tvNamePresent'");
    view = finder.findRequiredView(source, R.id.ll_item_present, "field 'llItemPresent'");
    target.llItemPresent = finder.castView(view, R.id.ll_item_present, "field 'llItemPresent'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PresentBoxActivity.PresentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first call makes any repeat unbind throw rather than clear the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivPicPresent = null;
      target.tvPricePresent = null;
      target.tvNamePresent = null;
      target.llItemPresent = null;
    }
  }
}
