/*
 * Binds the six views of a home goods list item onto a HomeGoodsAdapter.ViewHolder and clears them
 * again. bind looks up each view by its resource ID in source, casts it to the field's type and
 * stores it in the matching holder field. It then returns an InnerUnbinder holding the target.
 * Calling unbind nulls those same six fields and drops the target, so a second call fails.
 */
package com.mimelix.wine.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class HomeGoodsAdapter$ViewHolder$$ViewBinder<T extends HomeGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup. The quoted field name passed to each finder call
    // is only used for the error text when a view is missing or has the wrong type.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.item_goods_home, "field 'llGoodsHome'");
    target.llGoodsHome = finder.castView(view, R.id.item_goods_home, "field 'llGoodsHome'");
    view = finder.findRequiredView(source, R.id.iv_goods_homegoods, "field 'ivGoodsHomegoods'");
    target.ivGoodsHomegoods = finder.castView(view, R.id.iv_goods_homegoods, "field 'ivGoodsHomegoods'");
    view = finder.findRequiredView(source, R.id.tv_name_homegoods, "field 'tvNameHomegoods'");
    target.tvNameHomegoods = finder.castView(view, R.id.tv_name_homegoods, "field 'tvNameHomegoods'");
    view = finder.findRequiredView(source, R.id.tv_color_homegoods, "field 'tvColorHomegoods'");
    target.tvColorHomegoods = finder.castView(view, R.id.tv_color_homegoods, "field 'tvColorHomegoods'");
    view = finder.findRequiredView(source, R.id.tv_price_homegoods, "field 'tvPriceHomegoods'");
    target.tvPriceHomegoods = finder.castView(view, R.id.tv_price_homegoods, "field 'tvPriceHomegoods'");
    view = finder.findRequiredView(source, R.id.tv_year_homegoods, "field 'tvYearHomegoods'");
    target.tvYearHomegoods = finder.castView(view, R.id.tv_year_homegoods, "field 'tvYearHomegoods'");
    return unbinder;
  }

  /**
   * A subclass can override this to return its own InnerUnbinder subclass, which bind then returns
   * unchanged.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends HomeGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder that was already used, so unbinding twice throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigns. A field added to bind must also be cleared here,
     * or the holder keeps a reference to its view after unbinding.
     */
    protected void unbind(T target) {
      target.llGoodsHome = null;
      target.ivGoodsHomegoods = null;
      target.tvNameHomegoods = null;
      target.tvColorHomegoods = null;
      target.tvPriceHomegoods = null;
      target.tvYearHomegoods = null;
    }
  }
}
