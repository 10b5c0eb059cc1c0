/*
 * Wires an AddressActivity to its layout. bind finds the back button, title, add button and
 * address list by id, stores them in the activity's fields and sends clicks on the two buttons to
 * the activity's onClick. The returned unbinder keeps both clicked views so that unbind can later
 * remove their listeners and null every field it set. unbind works only once, and a second call
 * throws.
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

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clicked view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text names the field and method that need this view, for the error raised
    // when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    unbinder.backView = view;
    // The listener passes the click to onClick, which switches on the view id to tell back from
    // add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    unbinder.tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_address_address, "field 'rvAddressAddress'");
    target.rvAddressAddress = finder.castView(view, R.id.rv_address_address, "field 'rvAddressAddress'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AddressActivity> implements Unbinder {
    private T target;

    View backView;

    View tvEditView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Nulling target after the first unbind makes any later call fail here instead of touching
      // the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      backView.setOnClickListener(null);
      target.back = null;
      target.barTitle = null;
      tvEditView.setOnClickListener(null);
      target.tvEdit = null;
      target.rvAddressAddress = null;
    }
  }
}
