/*
 * Binds an OrderActivity's views for Butter Knife. bind looks up four required views by id, casts
 * them into the target's fields, and sends clicks on back and btnBuyOrder through debouncing
 * listeners to target.onClick. The returned InnerUnbinder keeps the two clickable views so that
 * unbind can detach their listeners and clear every bound field. Calling unbind a second time
 * throws, because the target reference is cleared after the first call.
 */
package com.mimelix.wine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mimelix.wine.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup so it can record each clickable view as it is found;
    // createUnbinder is protected, so a subclass binder can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this description if the id is not in the layout, so binding
    // stops at the first missing view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Kept on the unbinder so that unbind can remove this listener even after target.back has been
    // set to null.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.btn_buy_order, "field 'btnBuyOrder' and method 'onClick'");
    target.btnBuyOrder = finder.castView(view, R.id.btn_buy_order, "field 'btnBuyOrder'");
    unbinder.btnBuyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_note_order, "field 'etNoteOrder'");
    target.etNoteOrder = finder.castView(view, R.id.et_note_order, "field 'etNoteOrder'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderActivity> implements Unbinder {
    private T target;

    View backView;

    View btnBuyOrderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also serves as the bound flag: it is null after the first unbind, so a repeated
      // call fails instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      btnBuyOrderView.setOnClickListener(null);
      target.btnBuyOrder = null;
      target.etNoteOrder = null;
    }
  }
}
