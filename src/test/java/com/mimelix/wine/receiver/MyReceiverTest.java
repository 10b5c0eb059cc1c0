/*
 * Sends JPush's notification-opened broadcast to the app and reads the activities it starts from
 * Robolectric's record. Logged in, a notification carrying an order starts HomeActivity,
 * OrderTypeActivity and OrderDetailsActivity. Each is then launched from its recorded intent to
 * check it opens on 我的, on page 3 and on the order's code. A notification with empty extras starts
 * nothing, and when logged out the broadcast starts LoginActivity.
 */
package com.mimelix.wine.receiver;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.HomeActivity;
import com.mimelix.wine.activity.LoginActivity;
import com.mimelix.wine.activity.OrderDetailsActivity;
import com.mimelix.wine.activity.OrderTypeActivity;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening an order notification: 我的 tab, the 待收货 orders and that order; login when logged out. */
public class MyReceiverTest extends JobTest {

    @Test
    public void openedOrderNotificationLeadsToTheOrder() throws Exception {
        login("13800000000", "123456");
        launchToTabs();
        // Order 203 is a 待收货 order of the logged-in account.
        open("203");
        // the last started is on top
        Intent toDetails = next(OrderDetailsActivity.class), toTabs = next(OrderTypeActivity.class);
        HomeActivity home = start(HomeActivity.class, next(HomeActivity.class));
        idle(8000);
        assertTrue(home.findViewById(R.id.ll_order_user).isShown());
        OrderTypeActivity tabs = start(OrderTypeActivity.class, toTabs);
        // Page 3 is the 待收货 tab, the same index the 我的 tab's receive entry sends.
        assertEquals(3, ((ViewPager) tabs.findViewById(R.id.view_pager_message_tab)).getCurrentItem());
        OrderDetailsActivity details = start(OrderDetailsActivity.class, toDetails);
        waitForText(details, server.store().order("203", 10001).code);
    }

    @Test
    public void notificationWithoutAnOrderOpensNothing() throws Exception {
        login("13800000000", "123456");
        // Clears the record of earlier starts so the null check below sees only this broadcast.
        shadowOf(app()).clearNextStartedActivities();
        app().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app().getPackageName())
                .setPackage(app().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        idle(10);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void loggedOutItOpensLogin() throws Exception {
        open("203");
        // next fails both when nothing was started and when the wrong screen was.
        next(LoginActivity.class);
    }

    /** JPush's broadcast for a tapped notification, the order in its extras. */
    private static void open(String hoId) {
        Intent opened = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app().getPackageName())
                .setPackage(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"Json\":\"{\\\"ho_id\\\":\\\"" + hoId + "\\\",\\\"ho_state\\\":\\\"待收货\\\"}\"}");
        app().sendBroadcast(opened);
        // Lets the broadcast reach the receiver before callers read the started activities.
        idle(10);
    }

    private static Intent next(Class<?> expected) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
