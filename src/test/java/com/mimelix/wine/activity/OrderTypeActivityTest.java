/*
 * Drives 我的订单 from the 我的 tab's ship-pending entry and checks paging on that tab's OrderFragment.
 * It seeds more 待发货 orders in the Store, refreshes the page, scrolls to the end until the
 * end-of-list text appears, and counts rows.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.adapter.FragmentAdapter;
import com.mimelix.wine.fragment.OrderFragment;
import com.mimelix.wine.fragment.OrderFragmentTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** 我的订单: the tab named by the 我的 tab's entry, orders by state, pull to refresh, next pages. */
public class OrderTypeActivityTest extends JobTest {

    @Test
    public void tabsListOrdersByStateRefreshAndLoadNextPage() throws Exception {
        login("13800000000", "123456");
        Activity home = launchToTabs();
        tab(home, "我的");
        // This entry opens the tabs screen on index 2, the 待发货 list, as the pager check shows.
        tap(home, R.id.ll_deliver_user);
        OrderTypeActivity tabs = follow(home, OrderTypeActivity.class);
        ViewPager pager = tabs.findViewById(R.id.view_pager_message_tab);
        assertEquals(2, pager.getCurrentItem());
        // The fragment is taken from the adapter so onRefresh can be called directly, doing what a
        // pull does.
        OrderFragment page = (OrderFragment) ((FragmentAdapter) pager.getAdapter()).getItem(2);
        RecyclerView rv = page.getView().findViewById(R.id.rv_goods_order_type);
        waitFor("待发货 orders", () -> OrderFragmentTest.row(rv, "202") != null);
        assertEquals(1, rv.getAdapter().getItemCount());

        // 11 more orders wait to ship: a pull shows the first 10, the end of the list loads the rest
        for (int i = 0; i < 11; i++) {
            // Dated 2016-01-10 to 2016-01-20, so the account now has 12 orders waiting to ship.
            OrderFragmentTest.addOrder(server.store(), "待发货", "2016-01-" + (10 + i) + " 12:00:00");
        }
        page.onRefresh();
        // 11 rows is the first page of 10 orders plus one footer row.
        waitFor("refreshed", () -> rv.getAdapter().getItemCount() == 11);
        rv.scrollToPosition(10);
        // The scroll sits inside the poll so each retry reaches the newest last position, which
        // triggers the next page once the list has grown.
        waitFor("next page", () -> {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            return findText(rv, "没有更多了") != null;
        });
        // The 12 orders plus the footer now reading 没有更多了.
        assertEquals(12 + 1, rv.getAdapter().getItemCount());

    }
}
