/*
 * Fills each view field of a CategoryGoodsAdapter.ViewHolder from a root view, and later clears
 * those fields. bind looks up every required ID through the Finder, casts it to the field's type
 * and returns an InnerUnbinder that holds the target. Calling unbind on that object sets all seven
 * fields back to null, and a second call throws.
 */
package com.mimelix.wine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;
import com.mimelix.wine.widgets.SquareImageView;

public class CategoryGoodsAdapter$ViewHolder$$ViewBinder<T extends CategoryGoodsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first through the protected createUnbinder, which a subclass can
    // override to return an unbinder that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: if the ID is absent from source or the view has the wrong type,
    // Finder fails with an error that names the quoted field, so binding never finishes with a
    // null view.
    view = finder.findRequiredView(source, R.id.iv_goods_category, "field 'ivGoodsCategory'");
    target.ivGoodsCategory = finder.castView(view, R.id.iv_goods_category, "field 'ivGoodsCategory'");
    view = finder.findRequiredView(source, R.id.tv_name_category, "field 'tvNameCategory'");
    target.tvNameCategory = finder.castView(view, R.id.tv_name_category, "field 'tvNameCategory'");
    view = finder.findRequiredView(source, R.id.tv_sales_category, "field 'tvSalesCategory'");
    target.tvSalesCategory = finder.castView(view, R.id.tv_sales_category, "field 'tvSalesCategory'");
    view = finder.findRequiredView(source, R.id.tv_price_category, "field 'tvPriceCategory'");
    target.tvPriceCategory = finder.castView(view, R.id.tv_price_category, "field 'tvPriceCategory'");
    view = finder.findRequiredView(source, R.id.tv_color_category, "field 'tvColorCategory'");
    target.tvColorCategory = finder.castView(view, R.id.tv_color_category, "field 'tvColorCategory'");
    view = finder.findRequiredView(source, R.id.ll_goods_category, "field 'llGoodsCategory'");
    target.llGoodsCategory = finder.castView(view, R.id.ll_goods_category, "field 'llGoodsCategory'");
    view = finder.findRequiredView(source, R.id.ll_product_info, "field 'llProductInfo'");
    target.llProductInfo = finder.castView(view, R.id.ll_product_info, "field 'llProductInfo'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CategoryGoodsAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a double unbind: the first call clears the fields and nulls target, so any
      // later call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivGoodsCategory = null;
      target.tvNameCategory = null;
      target.tvSalesCategory = null;
      target.tvPriceCategory = null;
      target.tvColorCategory = null;
      target.llGoodsCategory = null;
      target.llProductInfo = null;
    }
  }
}
