/*
 * Connects a CollectActivity to its layout views. bind finds the back button, title and collection
 * list by id, assigns them to the activity's fields and makes back clicks call the activity's
 * no-argument onClick. Only the back view is kept on the unbinder, since it is the one view with a
 * listener to remove. unbind clears that listener and the three fields, and it throws if called a
 * second time.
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

public class CollectActivity$$ViewBinder<T extends CollectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    // doClick drops the view argument because the target's onClick takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rv_goods_collection, "field 'rvGoodsCollection'");
    target.rvGoodsCollection = finder.castView(view, R.id.rv_goods_collection, "field 'rvGoodsCollection'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CollectActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks the bindings as released, which the check above relies on.
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.rvGoodsCollection = null;
    }
  }
}
