/*
 * Tests the cart tab. The demo cart's totals are 2×168.00 + 139.00 = 475.00 and its points are 2×8
 * + 6 = 22. demoCart logs in and waits for both list replies before any taps. Rows are reached as
 * RecyclerView children by index. Holding the store's lock keeps the server's replies back, which
 * is how editWaitsForTheCart taps edit before the cart arrives. The last test uses a second
 * HomeActivity from HomeFragmentTest.tabs() so it can pause and resume the tab.
 */
package com.mimelix.wine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.HomeActivity;
import com.mimelix.wine.activity.LoginActivity;
import com.mimelix.wine.activity.OrderActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 购物车 tab. Demo cart: 101 (168.00, 8 points) x2, 104 (139.00, 6 points) x1. */
public class CartFragmentTest extends JobTest {

    /**
     * Works whether or not a user is logged in; callers that need the demo cart log in before
     * calling.
     */
    private Activity cartTab() throws Exception {
        Activity home = launchToTabs();
        tab(home, "购物车");
        return home;
    }

    /** The demo user's cart tab once both list replies (create and resume) have arrived. */
    private Activity demoCart() throws Exception {
        login("13800000000", "123456");
        Activity home = cartTab();
        waitForText(home, server.store().goods("104").name);
        // The pause lets the second (resume) reply replace the rows before the totals are read, so
        // later taps act on the final adapter.
        idle(1000);
        waitForText(home, "应付 ¥475.00");
        return home;
    }

    /**
     * i is a laid-out child index, not an adapter position.
     */
    private static View row(Activity home, int i) {
        return ((RecyclerView) home.findViewById(R.id.rv_cart_cartfragment)).getChildAt(i);
    }

    @Test
    public void loggedOutOffersLogin() throws Exception {
        Activity home = cartTab();
        // Logged out, the login prompt is shown and the list is INVISIBLE rather than GONE.
        assertEquals(View.VISIBLE, home.findViewById(R.id.un_login_layout_cart).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.rv_cart_cartfragment).getVisibility());
        tap(home, R.id.btn_login_cart);
        follow(home, LoginActivity.class);
    }

    @Test
    public void quantityAndTicksRecomputeTotals() throws Exception {
        Activity home = demoCart();
        assertTrue(screenText(home).contains("积分 22.00"));
        // Child 2 of the count widget acts as the plus button. Raising 104 to two gives 336 + 278
        // = 614.
        tapShown(((ViewGroup) row(home, 1).findViewById(R.id.net_product_count_cart)).getChildAt(2));
        assertTrue(screenText(home).contains("应付 ¥614.00"));
        waitFor("count stored", () -> server.store().carts.get(1).count == 2);

        // Tapping row 0 unticks 101, leaving 2×139 = 278 and 2×6 = 12 points.
        row(home, 0).performClick();
        idle(10);
        assertTrue(screenText(home).contains("应付 ¥278.00"));
        assertTrue(screenText(home).contains("积分 12.00"));
        CheckBox all = home.findViewById(R.id.cb_shopping_cart);
        // With one line unticked, select-all is off. The first click ticks everything (614) and
        // the second unticks everything (0.00).
        assertFalse(all.isChecked());
        all.performClick();
        assertTrue(screenText(home).contains("应付 ¥614.00"));
        all.performClick();
        assertTrue(screenText(home).contains("应付 ¥0.00"));
    }

    @Test
    public void editModeDeletesTickedLines() throws Exception {
        Activity home = demoCart();
        tap(home, R.id.tv_edit);
        assertTrue(screenText(home).contains("删除"));
        row(home, 1).performClick();
        tap(home, R.id.btn_activity_shopping_cart_clearing);
        waitFor("line deleted", () -> server.store().carts.size() == 1);
        assertEquals("401", server.store().carts.get(0).id);
        idle(500);
        assertFalse(screenText(home).contains(server.store().goods("104").name));
        assertTrue(screenText(home).contains(server.store().goods("101").name));
    }

    @Test
    public void editWaitsForTheCart() throws Exception {
        login("13800000000", "123456");
        Activity home;
        // While the lock is held the cart reply cannot come, so the edit tap is ignored and the
        // button keeps 去结算.
        synchronized (server.store()) {
            home = cartTab();
            tap(home, R.id.tv_edit);
            assertTrue(screenText(home).contains("去结算"));
        }
        waitForText(home, "应付 ¥475.00");
        tap(home, R.id.tv_edit);
        assertTrue(screenText(home).contains("删除"));
    }

    @Test
    public void comingBackInEditModeKeepsTheChoiceAndTheSpacing() throws Exception {
        login("13800000000", "123456");
        launchToTabs();
        ActivityController<HomeActivity> c = HomeFragmentTest.tabs();
        Activity home = c.get();
        tab(home, "购物车");
        waitForText(home, "应付 ¥475.00");
        settle();
        // The row gap is measured before edit mode and must be the same after the reload.
        int gap = row(home, 1).getTop() - row(home, 0).getBottom();
        tap(home, R.id.tv_edit);
        RecyclerView rv = home.findViewById(R.id.rv_cart_cartfragment);
        RecyclerView.Adapter<?> before = rv.getAdapter();
        // Pause and resume reload the cart; the wait looks for a new adapter object.
        c.pause().resume();
        waitFor("cart reloaded", () -> rv.getAdapter() != before);
        idle(10);
        assertEquals(gap, row(home, 1).getTop() - row(home, 0).getBottom());
        // After the reload in edit mode both boxes start unticked, and delete still acts on the
        // row ticked afterwards.
        assertFalse(((CheckBox) row(home, 0).findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(home, 1).findViewById(R.id.checkbox)).isChecked());
        row(home, 1).performClick();
        tap(home, R.id.btn_activity_shopping_cart_clearing);
        waitFor("line deleted", () -> server.store().carts.size() == 1);
        assertEquals("401", server.store().carts.get(0).id);
    }

    @Test
    public void checkoutOpensOrderWithTickedLines() throws Exception {
        Activity home = demoCart();
        // Outside edit mode rows start ticked, so this tap unticks 101 and only 104 goes to the
        // order.
        row(home, 0).performClick();
        tap(home, R.id.btn_activity_shopping_cart_clearing);
        // Peeking leaves the intent in place for follow() below.
        Intent intent = shadowOf(home).peekNextStartedActivity();
        assertEquals("cart", intent.getStringExtra("buy_mode"));
        OrderActivity order = follow(home, OrderActivity.class);
        // One bottle of 104 at 139.00.
        waitForText(order, "¥ 139.00元");
        assertTrue(screenText(order).contains(server.store().goods("104").name));
        assertFalse(screenText(order).contains(server.store().goods("101").name));
    }
}
