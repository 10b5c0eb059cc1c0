/*
 * Checks the 我的 tab of the home screen. Logged out, it offers login. Logged in as account 10001,
 * it shows the name, the sign-in label and the points row, and each entry starts its screen.
 * Logged in as 13900000000, the points row is hidden. Entry taps are checked against the activity
 * Robolectric records as started, without running that activity.
 */
package com.mimelix.wine.fragment;

import android.app.Activity;
import android.view.View;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.*;
import com.mimelix.wine.event.OrderTypeIdEvent;
import com.mimelix.wine.standin.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: login offer, header from My, role-dependent points row, and the entries. */
public class UserFragmentTest extends JobTest {

    @Test
    public void meTabOffersLoginThenShowsHeaderAndOpensEntries() throws Exception {
        Activity home = launchToTabs();
        tab(home, "我的");
        assertTrue(screenText(home).contains("点击登录"));
        tap(home, R.id.cover_layout);
        Activity login = follow(home, LoginActivity.class);

        // Credentials come from the Store's account, so the test follows whatever data the server
        // holds.
        Store.Account demo = server.store().account(10001);
        type(login, R.id.et_tel_login, demo.phone);
        type(login, R.id.et_password_login, demo.password);
        tap(login, R.id.iv_login_login);
        waitFor("login", () -> login.isFinishing());

        // A fresh home screen is needed because the first one was built while logged out.
        home = launch();
        idle(8000);
        tab(home, "我的");
        waitForText(home, demo.name);
        // The label depends on whether today is among the account's sign dates.
        assertTrue(screenText(home).contains(demo.signDates.contains(Store.today()) ? "已签到" : "我要签到"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_profit_user).getVisibility());

        Object[][] entries = {{R.id.iv_settings_user, SettingsActivity.class}, {R.id.btn_signed_user, SignActivity.class},
                {R.id.ll_order_user, OrderTypeActivity.class}, {R.id.ll_collection_user, CollectActivity.class},
                {R.id.ll_tutor_user, TutorActivity.class}, {R.id.ll_kefu_user, KefuActivity.class},
                {R.id.ll_group_user, GroupActivity.class}, {R.id.btn_address_userfragment, AddressActivity.class},
                {R.id.ll_profit_user, PointsActivity.class}};
        for (Object[] e : entries) {
            tap(home, (Integer) e[0]);
            // getNextStartedActivity removes the intent it returns, so each tap is matched to
            // exactly one start.
            assertEquals(((Class<?>) e[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        int[] types = {R.id.ll_pay_user, R.id.ll_deliver_user, R.id.ll_receive_user, R.id.ll_comment_user};
        for (int i = 0; i < types.length; i++) {
            tap(home, types[i]);
            assertEquals(OrderTypeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // The four order entries all open OrderTypeActivity and differ only in the sticky
            // event's type id: pay gives 1, deliver 2, receive 3 and comment 4.
            assertEquals(i + 1, EventBus.getDefault().getStickyEvent(OrderTypeIdEvent.class).getOrderTypeId());
        }
    }

    @Test
    public void plainAccountHasNoPointsRow() throws Exception {
        login("13900000000", "654321");
        Activity home = launchToTabs();
        tab(home, "我的");
        waitForText(home, server.store().account(10002).name);
        // INVISIBLE rather than GONE, so the row keeps its place in the layout.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.ll_profit_user).getVisibility());
    }
}
