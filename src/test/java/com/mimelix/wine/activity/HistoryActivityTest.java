/*
 * Checks the history screen reached from PointsActivity's history button after a login. One
 * account has three points rows (withdrawal, order rebate, check-in) plus a withdrawal row.
 * Another account has none, so both lists show 暂无数据. A third test destroys the activity and checks
 * that it is no longer registered on the default EventBus.
 */
package com.mimelix.wine.activity;

import android.support.v7.widget.RecyclerView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** History: the points and withdrawal lists from the stand-in, each with its empty view. */
public class HistoryActivityTest extends JobTest {

    private HistoryActivity openHistory(String phone, String password) {
        login(phone, password);
        PointsActivity points = start(PointsActivity.class);
        tap(points, R.id.ll_points_history_point);
        return follow(points, HistoryActivity.class);
    }

    @Test
    public void pointsAndWithdrawalRows() {
        HistoryActivity history = openHistory("13800000000", "123456");
        RecyclerView list = history.findViewById(R.id.rv_point_history);
        StringBuilder seen = new StringBuilder();
        // The logged-in account has exactly three points entries in the store, so the adapter
        // count is the readiness signal.
        waitFor("points rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // A RecyclerView lays out only rows in view, so each position is scrolled to and the
        // screen text collected before matching rows.
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(i);
            idle(10);
            seen.append(screenText(history));
        }
        // newest first: withdrawal, order rebate with the order number, check-in
        for (String row : new String[]{"提现\n2016-04-29 14:00:00\n-1000", "订单返利\n" + server.store().orders.get(4).code
                + "\n2016-04-28 09:00:00\n+3595", "签到\n2016-05-01 08:00:00\n+5"}) {
            // Each row is matched as its whole multi-line text, so label, date and signed amount
            // must appear together and in this order.
            assertTrue(row, seen.toString().contains(row));
        }
        waitForText(history, "提现记录\n微信红包\n2016-04-29 14:00:00\n1000");
        assertFalse(seen.toString().contains("暂无数据"));
    }

    @Test
    public void leavingTheScreenUnregistersIt() {
        login("13800000000", "123456");
        PointsActivity points = start(PointsActivity.class);
        tap(points, R.id.ll_points_history_point);
        org.robolectric.android.controller.ActivityController<HistoryActivity> c = AddressActivityTest.open(points, HistoryActivity.class);
        // Drives the activity through destroy so that any EventBus unregister done in the teardown
        // callbacks has run before the check.
        c.pause().stop().destroy();
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(c.get()));
    }

    @Test
    public void emptyViewsWithoutHistory() {
        HistoryActivity history = openHistory("13900000000", "654321");
        // The split limit of -1 keeps trailing empty pieces, so two occurrences always give three
        // pieces: "a暂无数据b暂无数据" splits into "a", "b" and "".
        waitFor("two empty views", () -> screenText(history).split("暂无数据", -1).length == 3);
    }
}
