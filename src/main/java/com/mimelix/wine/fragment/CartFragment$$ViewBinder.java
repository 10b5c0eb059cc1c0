/*
 * Binds CartFragment's view fields and click handlers to the views of an inflated layout, and
 * later undoes that binding. bind looks up each view by resource id through the Finder and casts
 * it into the matching target field. It wires three of those views (the clearing button, tv_edit
 * and btn_login_cart) to target.onClick through debouncing listeners. It records those three views
 * in an InnerUnbinder and returns it. That unbinder later clears every field and detaches the
 * listeners, and it may be used only once per bind.
 */
package com.mimelix.wine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class CartFragment$$ViewBinder<T extends CartFragment> implements ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from source, and the quoted text names
   * the field or method in that failure. Lookups run in a fixed order, so a missing view stops
   * binding partway with the earlier fields already set.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so each clickable view can be recorded in it as soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.cb_shopping_cart, "field 'cbActivityShoppingCart'");
    target.cbActivityShoppingCart = finder.castView(view, R.id.cb_shopping_cart, "field 'cbActivityShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_activity_shopping_cart_total, "field 'tvPriceShoppingCartTotal'");
    target.tvPriceShoppingCartTotal = finder.castView(view, R.id.tv_activity_shopping_cart_total, "field 'tvPriceShoppingCartTotal'");
    view = finder.findRequiredView(source, R.id.btn_activity_shopping_cart_clearing, "field 'btnClearOrCheck' and method 'onClick'");
    target.btnClearOrCheck = finder.castView(view, R.id.btn_activity_shopping_cart_clearing, "field 'btnClearOrCheck'");
    // Kept so unbind can still detach this listener after target.btnClearOrCheck has been nulled.
    unbinder.btnActivityShoppingCartClearingView = view;
    // A debouncing listener ignores a click that arrives right after another, so a fast double tap
    // reaches target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as the clearing button: set the field, record the view, and forward clicks to
    // the shared onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    unbinder.tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_cart_cartfragment, "field 'rvCart'");
    target.rvCart = finder.castView(view, R.id.rv_cart_cartfragment, "field 'rvCart'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.tv_point_shopping_cart_total, "field 'tvPointShoppingCartTotal'");
    target.tvPointShoppingCartTotal = finder.castView(view, R.id.tv_point_shopping_cart_total, "field 'tvPointShoppingCartTotal'");
    view = finder.findRequiredView(source, R.id.ll_cart_info_cart, "field 'llCartInfoCart'");
    target.llCartInfoCart = finder.castView(view, R.id.ll_cart_info_cart, "field 'llCartInfoCart'");
    view = finder.findRequiredView(source, R.id.btn_login_cart, "field 'btnLoginCart' and method 'onClick'");
    target.btnLoginCart = finder.castView(view, R.id.btn_login_cart, "field 'btnLoginCart'");
    unbinder.btnLoginCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.un_login_layout_cart, "field 'unLoginLayoutCart'");
    target.unLoginLayoutCart = finder.castView(view, R.id.un_login_layout_cart, "field 'unLoginLayoutCart'");
    // The caller keeps this object to release the bindings, because bind itself stores nothing.
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder variant.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the three clickable views from bind until unbind.
   */
  protected static class InnerUnbinder<T extends CartFragment> implements Unbinder {
    private T target;

    View btnActivityShoppingCartClearingView;

    View tvEditView;

    View btnLoginCartView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, since the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Setting target to null marks the bindings as cleared for the check above.
      target = null;
    }

    /**
     * Nulls every bound field of the target and removes the three click listeners. It reaches
     * those listeners through the views saved in bind, because the target's own fields are cleared
     * here too.
     */
    protected void unbind(T target) {
      target.barTitle = null;
      target.cbActivityShoppingCart = null;
      target.tvPriceShoppingCartTotal = null;
      btnActivityShoppingCartClearingView.setOnClickListener(null);
      target.btnClearOrCheck = null;
      tvEditView.setOnClickListener(null);
      target.tvEdit = null;
      target.rvCart = null;
      target.back = null;
      target.tvPointShoppingCartTotal = null;
      target.llCartInfoCart = null;
      btnLoginCartView.setOnClickListener(null);
      target.btnLoginCart = null;
      target.unLoginLayoutCart = null;
    }
  }
}
