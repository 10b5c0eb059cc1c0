/*
 * Robolectric tests of the all-orders screen, run against a test server whose Store the tests both
 * seed and read back. Each test logs in, waits for the RecyclerView adapter to reach a known row
 * count, then clicks row controls and polls the store until the matching order change shows up.
 * Rows carry no order number, so row finds one by scrolling position by position and matching the
 * order's date text; button narrows that row to one view id. Store queries pass account id 10001,
 * the account the login phone reaches.
 */
package com.mimelix.wine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.event.OrderDetailsEvent;
import com.mimelix.wine.fragment.OrderFragmentTest;
import com.mimelix.wine.standin.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 全部订单, which nothing starts: list, cancel, 付款, remind, confirm receipt, open details. */
public class OrderAllActivityTest extends JobTest {

    @Test
    public void listAndEveryRowAction() throws Exception {
        login("13800000000", "123456");
        Store s = server.store();
        // The added order starts in 待付款, so it is the only row this test can cancel; its generated
        // id is kept for the later lookups.
        String unpaid = OrderFragmentTest.addOrder(s, "待付款", "2016-05-01 12:00:00").id;
        OrderAllActivity all = start(OrderAllActivity.class);
        RecyclerView rv = all.findViewById(R.id.rv_goods_orderall);
        // Six is the five orders the account starts with (cancelledOrderOpensEmpty waits for five)
        // plus the one added above.
        waitFor("orders", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 6);

        // The same button id acts by order state; for 201 it pays, which the wait sees as the move
        // to 待发货.
        button(rv, "201", R.id.btn_remind_orderall).performClick();
        waitFor("paid", () -> s.order("201", 10001).state.equals("待发货"));

        // Cancelling asks first, so the dialog must be confirmed before the store drops the order.
        button(rv, unpaid, R.id.btn_cancel_orderall).performClick();
        confirmDialog();
        // A null lookup means the store deleted the order rather than marking it.
        waitFor("cancelled", () -> s.order(unpaid, 10001) == null);

        // For 202 the button only sets the reminded flag and leaves the state as it was.
        button(rv, "202", R.id.btn_remind_orderall).performClick();
        waitFor("reminded", () -> s.order("202", 10001).reminded);

        // For 203 the button confirms receipt, moving the order on to 待评价.
        button(rv, "203", R.id.btn_remind_orderall).performClick();
        waitFor("received", () -> s.order("203", 10001).state.equals("待评价"));

        // The arrow opens details, and the id travels as a sticky OrderDetailsEvent rather than an
        // intent extra.
        row(rv, "204").findViewById(R.id.ll_arrow_allorder).performClick();
        follow(all, OrderDetailsActivity.class);
        assertEquals("204", EventBus.getDefault().getStickyEvent(OrderDetailsEvent.class).getHo_id());
    }

    /** Scrolling down and back up, each row shows its own order's buttons, not those of the order it showed before. */
    @Test
    public void recycledRowsShowTheirOwnOrdersButtons() throws Exception {
        login("13800000000", "123456");
        // One order per state, dated 2016-04-01 to 2016-04-05, so the list grows from five rows to
        // ten.
        String[] more = {"待收货", "待发货", "待付款", "待评价", "已完成"};
        for (int i = 0; i < more.length; i++) {
            OrderFragmentTest.addOrder(server.store(), more[i], "2016-04-0" + (i + 1) + " 12:00:00");
        }
        OrderAllActivity all = start(OrderAllActivity.class);
        RecyclerView rv = all.findViewById(R.id.rv_goods_orderall);
        waitFor("orders", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        // Going to the end and back reuses view holders that were first bound for other positions,
        // so a row that kept an earlier order's buttons fails on the way back.
        for (int p : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 8, 7, 6, 5, 4, 3, 2, 1, 0}) {
            rv.scrollToPosition(p);
            // The pause lets the layout bind the new position; without it
            // findViewHolderForAdapterPosition can return null.
            idle(10);
            View row = rv.findViewHolderForAdapterPosition(p).itemView;
            String state = ((TextView) row.findViewById(R.id.tv_state_orderall)).getText().toString();
            Button remind = row.findViewById(R.id.btn_remind_orderall);
            // The cancel button must be visible exactly when the state is 待付款; the state string is
            // the message, so a failure names the row.
            assertEquals(state, state.equals("待付款"), row.findViewById(R.id.btn_cancel_orderall).getVisibility() == View.VISIBLE);
            // k picks the label: 待付款 gives 付款, 待发货 gives 提醒发货, 待收货 gives 确认收货; any other state
            // gives -1 and must leave the button with no click listener.
            int k = Arrays.asList("待付款", "待发货", "待收货").indexOf(state);
            if (k >= 0) {
                assertEquals(state, new String[]{"付款", "提醒发货", "确认收货"}[k], remind.getText().toString());
            } else {
                assertFalse(state, remind.hasOnClickListeners());
            }
        }
    }

    private Button button(RecyclerView rv, String hoId, int id) {
        return (Button) row(rv, hoId).findViewById(id);
    }

    /** The row of order hoId, found by its date (the rows show no order number). */
    private View row(RecyclerView rv, String hoId) {
        // The date is the key, so if two orders shared a date the first matching row would be
        // returned.
        String date = server.store().order(hoId, 10001).date;
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            // Each position is scrolled into view first, because only bound positions have a view
            // holder to search.
            rv.scrollToPosition(p);
            idle(10);
            View row = rv.findViewHolderForAdapterPosition(p).itemView;
            if (findText(row, date) != null) {
                return row;
            }
        }
        throw new AssertionError("no row for order " + hoId);
    }
}
