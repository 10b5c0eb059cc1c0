/*
 * Checks the points screen from the 我的 tab: it shows the account's balance from the Store, fetches
 * it again after a pause and resume, and passes the shown value on to history and withdraw.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.standin.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Points: the balance from the stand-in, fetched again on each return, handed to history and withdraw. */
public class PointsActivityTest extends JobTest {

    @Test
    public void balanceShownRefreshedAndHandedOn() throws Exception {
        login("13800000000", "123456");
        Activity home = launchToTabs();
        clickText(home.getWindow().getDecorView(), "我的");
        tap(home, R.id.ll_profit_user);
        // The intent is taken and the activity built by hand so the test holds a controller it can
        // pause and resume.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PointsActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PointsActivity> c = Robolectric.buildActivity(PointsActivity.class, intent).setup();
        PointsActivity points = c.get();
        Store.Account me = server.store().account(10001);
        // me is the live Store account, so the expected text follows any change made to it.
        waitForText(points, "" + me.points);

        // Changes happen under the store's lock, the same object leaveBeforeReplies holds to keep
        // replies back.
        synchronized (server.store()) {
            server.store().addPoints(me, 5, "签到", "");
        }
        // Pause then resume makes the screen fetch the balance again, which now includes the 5
        // added points.
        c.pause().resume();
        waitForText(points, "" + me.points);

        tap(points, R.id.ll_points_history_point);
        HistoryActivity history = follow(points, HistoryActivity.class);
        // History and withdraw must each show the balance they were handed, which matches the
        // refreshed value.
        assertEquals("" + me.points, ((TextView) history.findViewById(R.id.tv_totolpoint_history)).getText().toString());
        tap(points, R.id.ll_withdraw_point);
        WithdrawActivity withdraw = follow(points, WithdrawActivity.class);
        assertEquals("" + me.points, ((TextView) withdraw.findViewById(R.id.tv_point_withdraw)).getText().toString());
    }
}
