/*
 * Links RecommendActivity's three views to its fields through a Finder and returns an Unbinder
 * that undoes the links. bind looks up each id as a required view and casts it into the matching
 * field. It sends the back view's clicks to the activity's onClick. InnerUnbinder keeps the back
 * view so that the click listener can be removed later.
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

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The view is kept here because unbind removes the listener through this reference, not
    // through target.back.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.rv_goods_recommend, "field 'rvGoodsRecommend'");
    target.rvGoodsRecommend = finder.castView(view, R.id.rv_goods_recommend, "field 'rvGoodsRecommend'");
    return unbinder;
  }

  /**
   * bind gets its Unbinder from this hook, so a subclass can return an InnerUnbinder that clears
   * more bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecommendActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call throws here instead of
      // touching views that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      target.rvGoodsRecommend = null;
    }
  }
}
