/*
 * Fills the flTypeItem and tvTypeCategory fields of a CategoryTypeAdapter.ViewHolder by required
 * lookups in the source view, and returns an unbinder that nulls both fields once.
 */
package com.mimelix.wine.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class CategoryTypeAdapter$ViewHolder$$ViewBinder<T extends CategoryTypeAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing ID or a view of the wrong type fails here, with the quoted field name in the
    // error.
    view = finder.findRequiredView(source, R.id.fl_type_item, "field 'flTypeItem'");
    target.flTypeItem = finder.castView(view, R.id.fl_type_item, "field 'flTypeItem'");
    view = finder.findRequiredView(source, R.id.tv_type_category, "field 'tvTypeCategory'");
    target.tvTypeCategory = finder.castView(view, R.id.tv_type_category, "field 'tvTypeCategory'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends CategoryTypeAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes a second call throw rather than repeat the
      // clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.flTypeItem = null;
      target.tvTypeCategory = null;
    }
  }
}
