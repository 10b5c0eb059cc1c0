/*
 * Drives the order tabs screen under Robolectric and checks each row action by polling the
 * server's Store until the change shows there, since every request answers asynchronously. The
 * first test takes orders 202, 203 and 201 of account 10001 through remind, confirm receipt, two
 * WeChat pay attempts and a cancel. The second test creates and destroys the screen while holding
 * the Store object's lock, so any server work that locks the same object waits until the screen is
 * gone. It then checks that no tab fragment is still registered on the EventBus. The static
 * helpers list, row and addOrder are public so other tests can find a tab's list, scroll to an
 * order's row or insert an order.
 */
package com.mimelix.wine.fragment;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.OrderTypeActivity;
import com.mimelix.wine.adapter.FragmentAdapter;
import com.mimelix.wine.standin.Store;
import com.mimelix.wine.utils.Constant;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The order actions on the 全部 tab: pay (unpaid), cancel, remind the seller, confirm receipt. */
public class OrderFragmentTest extends JobTest {

    @Test
    public void payCancelRemindAndConfirmReceipt() throws Exception {
        login("13800000000", "123456");
        // Tab 0 is the 全部 list, which shows orders in every state, so one list reaches all three
        // orders.
        RecyclerView rv = list(start(OrderTypeActivity.class), 0);
        // Waits for the first reply to fill the list; without it row returns null and button
        // throws a NullPointerException.
        waitFor("orders", () -> row(rv, "201") != null);
        Store s = server.store();

        // 待发货: remind the seller
        Button remind = button(rv, "202", R.id.btn_remind_orderall);
        remind.performClick();
        // The click only sends a request, so the test waits for the Store's flag rather than
        // asserting at once.
        waitFor("reminder", () -> s.order("202", 10001).reminded);
        assertEquals("已提醒", remind.getText().toString());

        // 待收货: confirm receipt after the dialog
        Button receive = button(rv, "203", R.id.btn_remind_orderall);
        receive.performClick();
        // The click only opens a confirmation dialog; nothing reaches the server until it is
        // confirmed.
        confirmDialog();
        waitFor("received", () -> s.order("203", 10001).state.equals("待评价"));
        assertEquals("已确认", receive.getText().toString());

        // 待付款: pay by WeChat, with the network down and then up, leaves it unpaid, then cancel it
        for (String url : new String[]{"http://127.0.0.1:1/jdws.asmx", server.url()}) {
            // The URL is a static that every later request reads, so each pass switches the
            // endpoint for the whole app; after the loop it points at the server again, which the
            // cancel below needs.
            Constant.URL_WEBSERVICE = url;
            button(rv, "201", R.id.btn_remind_orderall).performClick();
            idle(10);
            // The latest dialog at this point is the pay sheet; after the confirm tap it becomes
            // the progress dialog.
            Dialog sheet = ShadowDialog.getLatestDialog();
            // The sheet's amount is the first line's price with 元 appended, read live from the
            // Store.
            assertEquals(s.order("201", 10001).lines.get(0).price + "元", ((TextView) sheet.findViewById(R.id.yingfukuan)).getText().toString());
            pickPayWay(sheet, "微信");
            sheet.findViewById(R.id.queren_pay).performClick();
            final Dialog progress = ShadowDialog.getLatestDialog();
            // The progress dialog closing marks the end of the WeChat pay request, whether it
            // failed or got a reply.
            waitFor("WxPay reply", () -> !progress.isShowing());
        }
        // Neither attempt completes a payment, so the state stays 待付款 and the order can still be
        // cancelled.
        assertEquals("待付款", s.order("201", 10001).state);
        button(rv, "201", R.id.btn_cancel_orderall).performClick();
        confirmDialog();
        // A cancelled order is removed from the Store, not given a new state.
        waitFor("cancelled", () -> s.order("201", 10001) == null);
        idle(10);
        // The row disappears only after the list reloads, so the idle comes before this check.
        assertNull(row(rv, "201"));
    }

    @Test
    public void leavingBeforeTheListsArriveLeavesNothingBehind() throws Exception {
        login("13800000000", "123456");
        List<Fragment> tabs;
        synchronized (server.store()) {
            ActivityController<OrderTypeActivity> c = Robolectric.buildActivity(OrderTypeActivity.class).setup();
            idle(10);
            // The fragment list is captured before destroy, because afterwards the manager no
            // longer holds the fragments.
            tabs = c.get().getSupportFragmentManager().getFragments();
            c.pause().stop().destroy();
        }
        // Once the lock is released, pending replies can arrive, and they must find no fragment
        // left to notify.
        settle();
        // Guards against the loop below passing with no fragments at all.
        assertFalse(tabs.isEmpty());
        for (Fragment f : tabs) {
            assertFalse(EventBus.getDefault().isRegistered(f));
        }
    }

    /**
     * Throws a NullPointerException when the order has no shown row.
     */
    private static Button button(RecyclerView rv, String hoId, int id) {
        return (Button) row(rv, hoId).findViewById(id);
    }

    /** The order list of tab i. */
    public static RecyclerView list(OrderTypeActivity tabs, int i) {
        ViewPager pager = tabs.findViewById(R.id.view_pager_message_tab);
        // Needs the tab's fragment to have its view already, or getView returns null.
        return ((FragmentAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.rv_goods_order_type);
    }

    /** The shown row of order hoId, scrolling the list to find it; null when there is none. */
    public static View row(RecyclerView rv, String hoId) {
        if (rv.getAdapter() == null) {
            return null;
        }
        // A RecyclerView binds only rows near the visible area, so each position is scrolled to
        // and laid out before its holder can be found.
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            rv.scrollToPosition(p);
            idle(10);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(p);
            TextView id = h == null ? null : (TextView) h.itemView.findViewById(R.id.tv_hoid_orderall);
            // The id field shows the prefix 订单号 before the id, so hoId 201 matches the text
            // 订单号201; contentEquals compares against the CharSequence without converting it.
            if (id != null && ("订单号" + hoId).contentEquals(id.getText())) {
                return h.itemView;
            }
        }
        return null;
    }

    /** Puts an order of one line into the stand-in, as the shop's own work would. */
    public static Store.Order addOrder(Store s, String state, String date) {
        Store.Order o = new Store.Order();
        // The order and its single line each take a fresh id from newId; the order code is JD
        // followed by the order id.
        o.id = s.newId();
        o.code = "JD" + o.id;
        o.date = date;
        o.state = state;
        // Ties the order to account 10001, the account the tests log in as.
        o.hpId = 10001;
        Store.OrderLine l = new Store.OrderLine();
        l.id = s.newId();
        l.goods = "101";
        l.name = s.goods("101").name;
        // Copies the name and price of goods 101 as they are at insertion time.
        l.price = s.goods("101").price;
        l.count = 1;
        o.lines.add(l);
        s.orders.add(o);
        return o;
    }
}
