/*
 * Connects an OrderDetailsActivity's layout views to its header fields, detail list and back
 * button, and routes back taps to its onClick. bind resolves each id through the Finder in turn
 * and casts it into the matching field. Any id absent from the layout makes findRequiredView fail
 * with the description string passed alongside it. The returned unbinder keeps the target and the
 * back view. Its unbind may run once, and it clears the listener and nulls every field bind set.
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

public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so the back view can be stored in it as soon as it is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        unbinder.backView = view;
        // The debouncing listener ignores repeated taps until the next frame, so a fast double tap
        // on back calls onClick, and thus finish, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick();
            }
        });
        // The remaining views only fill fields; none gets a listener, so only the back view needs
        // tracking for unbind.
        view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
        target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
        view = finder.findRequiredView(source, R.id.tv_name_order, "field 'tvNameOrder'");
        target.tvNameOrder = finder.castView(view, R.id.tv_name_order, "field 'tvNameOrder'");
        view = finder.findRequiredView(source, R.id.tv_tel_order, "field 'tvTelOrder'");
        target.tvTelOrder = finder.castView(view, R.id.tv_tel_order, "field 'tvTelOrder'");
        view = finder.findRequiredView(source, R.id.tv_address_order, "field 'tvAddressOrder'");
        target.tvAddressOrder = finder.castView(view, R.id.tv_address_order, "field 'tvAddressOrder'");
        view = finder.findRequiredView(source, R.id.tv_order_number_order, "field 'tvOrderNumberOrder'");
        target.tvOrderNumberOrder = finder.castView(view, R.id.tv_order_number_order, "field 'tvOrderNumberOrder'");
        view = finder.findRequiredView(source, R.id.tv_order_state_order, "field 'tvOrderStateOrder'");
        target.tvOrderStateOrder = finder.castView(view, R.id.tv_order_state_order, "field 'tvOrderStateOrder'");
        view = finder.findRequiredView(source, R.id.rv_order_details, "field 'rvOrderDetails'");
        target.rvOrderDetails = finder.castView(view, R.id.rv_order_details, "field 'rvOrderDetails'");
        view = finder.findRequiredView(source, R.id.tv_amount_order, "field 'tvAmountOrder'");
        target.tvAmountOrder = finder.castView(view, R.id.tv_amount_order, "field 'tvAmountOrder'");
        view = finder.findRequiredView(source, R.id.tv_deliver_order, "field 'tvDeliverOrder'");
        target.tvDeliverOrder = finder.castView(view, R.id.tv_deliver_order, "field 'tvDeliverOrder'");
        view = finder.findRequiredView(source, R.id.tv_money_order, "field 'tvMoneyOrder'");
        target.tvMoneyOrder = finder.castView(view, R.id.tv_money_order, "field 'tvMoneyOrder'");
        return unbinder;
    }

    /**
     * A subclass binder may override this to supply its own InnerUnbinder, whose unbind(T) can
     * clear more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OrderDetailsActivity> implements Unbinder {
        private T target;

        View backView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulling target after the clearing step makes any later call throw instead of touching
         * the activity again.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            // The saved view is used because target.back is set to null just below.
            backView.setOnClickListener(null);
            target.back = null;
            target.barTitle = null;
            target.tvNameOrder = null;
            target.tvTelOrder = null;
            target.tvAddressOrder = null;
            target.tvOrderNumberOrder = null;
            target.tvOrderStateOrder = null;
            target.rvOrderDetails = null;
            target.tvAmountOrder = null;
            target.tvDeliverOrder = null;
            target.tvMoneyOrder = null;
        }
    }
}
