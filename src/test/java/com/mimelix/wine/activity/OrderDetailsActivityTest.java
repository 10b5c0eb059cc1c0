/*
 * Tests of the order-details screen, reached mostly by tapping order 203's arrow in the tabs
 * screen, with the order id carried by a sticky OrderDetailsEvent. The expected texts come from
 * the server's Store, and the page is read only after the order code appears, which marks the
 * reply as drawn. Other tests cover a cancelled order, which opens blank, a screen that is torn
 * down and must drop its EventBus registration, and a logged-out start, which sends the user to
 * login.
 */
package com.mimelix.wine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.event.OrderDetailsEvent;
import com.mimelix.wine.fragment.OrderFragmentTest;
import com.mimelix.wine.standin.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 订单详情: one order's address, state, count, money and lines; a line opens its product. */
public class OrderDetailsActivityTest extends JobTest {

    @Test
    public void showsTheOrderAndOpensALineProduct() throws Exception {
        OrderTypeActivity tabs = tapOrder203();
        final OrderDetailsActivity details = follow(tabs, OrderDetailsActivity.class);

        Store.Order o = server.store().order("203", 10001);
        // The order code shows up only once the details reply is drawn, so every check below waits
        // on it.
        waitForText(details, o.code);
        String screen = screenText(details);
        // The address is checked as one joined string of province, city, district and street.
        for (String shown : new String[]{o.username, o.tel, o.province + o.city + o.district + o.address, o.state,
                o.type, "128.00", o.lines.get(0).name}) {
            assertTrue(shown, screen.contains(shown));
        }
        RecyclerView lines = details.findViewById(R.id.rv_order_details);
        // Tapping a line starts GoodsDetailsActivity and posts the line's goods id as a sticky
        // GoodsIdEvent.
        lines.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(GoodsDetailsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertEquals(o.lines.get(0).goods, EventBus.getDefault().getStickyEvent(GoodsIdEvent.class).getmId());
    }

    @Test
    public void leavingLetsGoOfTheBus() throws Exception {
        OrderTypeActivity tabs = tapOrder203();
        // A controller is built for the started activity so the test can drive its lifecycle to
        // the end.
        ActivityController<OrderDetailsActivity> c = AddressActivityTest.open(tabs, OrderDetailsActivity.class);
        waitForText(c.get(), server.store().order("203", 10001).code);
        tap(c.get(), R.id.back);
        // The full pause, stop, destroy sequence has to run before the registration check means
        // anything.
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(c.get()));
    }

    /** An order cancelled in 全部订单 keeps its row there; opening it shows an empty page. */
    @Test
    public void cancelledOrderOpensEmpty() throws Exception {
        login("13800000000", "123456");
        OrderAllActivity all = start(OrderAllActivity.class);
        RecyclerView rv = all.findViewById(R.id.rv_goods_orderall);
        // Five rows is the account's starting list; row 0 is order 201, as the wait below
        // confirms.
        waitFor("orders", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.btn_cancel_orderall).performClick();
        confirmDialog();
        waitFor("cancelled", () -> server.store().order("201", 10001) == null);
        // The row view captured before cancelling is still tapped, so the row has to stay on
        // screen after the order is gone.
        row.findViewById(R.id.ll_arrow_allorder).performClick();
        final OrderDetailsActivity details = follow(all, OrderDetailsActivity.class);
        // After settle, the empty order-number field shows nothing was filled in for an order the
        // store no longer has.
        settle();
        assertEquals("", ((TextView) details.findViewById(R.id.tv_order_number_order)).getText().toString());
    }

    @Test
    public void loggedOutGoesToLogin() throws Exception {
        // The event is posted before the screen starts because the screen reads it at start, here
        // with nobody logged in.
        EventBus.getDefault().postSticky(new OrderDetailsEvent("203"));
        OrderDetailsActivity details = start(OrderDetailsActivity.class);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        follow(details, LoginActivity.class);
    }

    /** Logs in and taps order 203's arrow in 我的订单's first tab; returns the tabs screen. */
    private static OrderTypeActivity tapOrder203() {
        login("13800000000", "123456");
        OrderTypeActivity tabs = start(OrderTypeActivity.class);
        RecyclerView list = OrderFragmentTest.list(tabs, 0);
        // The fragment loads its list asynchronously; row returns null until order 203 has been
        // bound.
        waitFor("orders", () -> OrderFragmentTest.row(list, "203") != null);
        OrderFragmentTest.row(list, "203").findViewById(R.id.ll_arrow_allorder).performClick();
        return tabs;
    }
}
