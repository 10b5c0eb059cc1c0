/*
 * Binds OrderFragment's two view fields for ButterKnife. bind looks up each required view by id in
 * the source, casts it into the target's field, and returns an unbinder that holds the target.
 * unbind nulls both fields and drops the target, so a second call throws IllegalStateException.
 */
package com.mimelix.wine.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is absent, and the description string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.rv_goods_order_type, "field 'rvGoodsOrderType'");
    target.rvGoodsOrderType = finder.castView(view, R.id.rv_goods_order_type, "field 'rvGoodsOrderType'");
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvGoodsOrderType = null;
      target.swipeLayout = null;
    }
  }
}
