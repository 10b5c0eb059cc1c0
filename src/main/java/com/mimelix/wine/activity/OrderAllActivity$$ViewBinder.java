/*
 * Connects an OrderAllActivity's layout views to its fields and routes taps on the back view to
 * its onClick method. bind looks up each view by id through the Finder and stores it in the target
 * field. It keeps the back view in the returned unbinder so that unbind can later detach its
 * listener and null the fields.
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

public class OrderAllActivity$$ViewBinder<T extends OrderAllActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        unbinder.backView = view;
        // ButterKnife's debouncing listener drops further taps until the next frame, so a fast
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.rv_goods_orderall, "field 'rvGoodsOrderAll'");
        target.rvGoodsOrderAll = finder.castView(view, R.id.rv_goods_orderall, "field 'rvGoodsOrderAll'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OrderAllActivity> implements Unbinder {
        private T target;

        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // Clearing target below is what marks the bindings as gone, so a second unbind call
            // fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // The listener is removed through the saved view because target.back is nulled on the
            // next line.
            backView.setOnClickListener(null);
            target.back = null;
            target.barTitle = null;
            target.rvGoodsOrderAll = null;
        }
    }
}
