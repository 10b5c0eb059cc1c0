/*
 * Wires the views of a CategoryFragment from its inflated layout: bind finds each required view by
 * id, stores it in the fragment's fields, and gives the search icon a debounced click listener
 * that calls the fragment's onClick. It returns an InnerUnbinder holding the search view, so
 * unbind can detach that listener and null the fields. Unbind works once; a second call throws.
 */
package com.mimelix.wine.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimelix.wine.R;

public class CategoryFragment$$ViewBinder<T extends CategoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_item_list, "field 'rvItemList'");
    target.rvItemList = finder.castView(view, R.id.rv_item_list, "field 'rvItemList'");
    view = finder.findRequiredView(source, R.id.rv_goods_details, "field 'rvGoodsDetails'");
    target.rvGoodsDetails = finder.castView(view, R.id.rv_goods_details, "field 'rvGoodsDetails'");
    view = finder.findRequiredView(source, R.id.iv_search_category, "field 'ivSearchCategory' and method 'onClick'");
    target.ivSearchCategory = finder.castView(view, R.id.iv_search_category, "field 'ivSearchCategory'");
    // Kept so unbind clears the listener on the same view it was set on, even after the fragment's
    // field is nulled.
    unbinder.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CategoryFragment> implements Unbinder {
    private T target;

    View searchView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target marks the bindings as cleared, so the check above makes any later unbind
      // throw.
      target = null;
    }

    protected void unbind(T target) {
      target.rvItemList = null;
      target.rvGoodsDetails = null;
      searchView.setOnClickListener(null);
      target.ivSearchCategory = null;
    }
  }
}
