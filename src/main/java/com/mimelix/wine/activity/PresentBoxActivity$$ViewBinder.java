/*
 * Binds the activity's recycler view field to the view with id rv_present_box and returns an
 * unbinder that later clears it. The lookup is required and the result is cast to the field's
 * type. The unbinder holds the activity until its single unbind call.
 */
package com.mimelix.wine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mimelix.wine.R;

public class PresentBoxActivity$$ViewBinder<T extends PresentBoxActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv_present_box, "field 'rvPresentBox'");
    target.rvPresentBox = finder.castView(view, R.id.rv_present_box, "field 'rvPresentBox'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PresentBoxActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is nulled after the first unbind, a second call throws instead of clearing
      // the field again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvPresentBox = null;
    }
  }
}
