/*
 * Tests the screen that turns points into a red packet. Each test logs in, sets the default
 * locale, and sets the clock to a Tuesday at a chosen hour. It then opens the points screen and
 * taps its withdraw row. Points convert at 100 to one unit: 2600 points show as 26.0 and 1000
 * points as 10.00. The amounts check rejects 900 points (9.00, under 10) and rejects any amount
 * above the balance. The confirm button is shown at 14:30 and gone at 18:30.
 */
package com.mimelix.wine.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.standin.Store;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/**
 * Withdraw: points to a red packet, on Tuesdays 11:00-18:00 whatever the locale. The screen is
 * instrumented so that its System.currentTimeMillis reads the clock the test sets.
 */
@Config(instrumentedPackages = "com.mimelix.wine.activity.WithdrawActivity")
public class WithdrawActivityTest extends JobTest {
    /**
     * The locale is captured when the test is built, so restoreLocale can undo the setDefault
     * calls, which change the whole JVM and would leak into later tests.
     */
    private final Locale locale = Locale.getDefault();
    /**
     * Tests use China unless they switch this before opening; tuesdayUnderAnEnglishLocale sets US.
     */
    private Locale deviceLocale = Locale.CHINA;

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** The device's locale, the clock set to the coming Tuesday at the hour, then 提现 tapped on the points screen. */
    private WithdrawActivity openOnTuesdayAt(int hour) {
        Locale.setDefault(deviceLocale);
        Calendar c = Calendar.getInstance();
        // This adds (TUESDAY - today + 7) % 7 + 7 days, which is always 7 to 13 days ahead. From a
        // Friday (6): (3-6+7)%7 = 4, plus 7 gives 11 days. From a Tuesday: 0+7 gives the next
        // Tuesday.
        c.add(Calendar.DAY_OF_MONTH, (Calendar.TUESDAY - c.get(Calendar.DAY_OF_WEEK) + 7) % 7 + 7);
        c.set(Calendar.HOUR_OF_DAY, hour);
        // Minute 30 puts hour 14 at 14:30, inside the window, and hour 18 at 18:30, past it.
        c.set(Calendar.MINUTE, 30);
        SystemClock.setCurrentTimeMillis(c.getTimeInMillis());
        PointsActivity points = start(PointsActivity.class);
        // Waiting for the balance means the points screen has its reply before the row is tapped.
        waitForText(points, "" + server.store().account(10001).points);
        tap(points, R.id.ll_withdraw_point);
        return follow(points, WithdrawActivity.class);
    }

    private static String text(WithdrawActivity w, int id) {
        return ((TextView) w.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawLowersTheBalance() {
        login("13800000000", "123456");
        WithdrawActivity w = openOnTuesdayAt(14);
        assertEquals(View.VISIBLE, w.findViewById(R.id.btn_confirm_withdraw).getVisibility());
        assertEquals("26.0", text(w, R.id.tv_money_withdraw));
        type(w, R.id.et_integral_withdraw, "1000");
        assertEquals("10.00", text(w, R.id.et_money_withdraw));
        tap(w, R.id.btn_confirm_withdraw);
        waitFor("withdrawal", () -> "提现成功，请登录微信查看红包!".equals(ShadowToast.getTextOfLatestToast()));
        // 2600 - 1000 leaves 1600, shown on the same screen without reopening it.
        assertEquals("1600.0", text(w, R.id.tv_point_withdraw));
        Store.Account me = server.store().account(10001);
        assertEquals(1600, me.points);
        Store.Withdrawal last = server.store().withdrawals.get(server.store().withdrawals.size() - 1);
        assertEquals(1000, last.points);
        assertEquals(me.id, last.hpId);
        ShadowToast.reset();
        tap(w, R.id.btn_confirm_withdraw); // again in the same visit: checked and shown from the new balance
        waitFor("second withdrawal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("600.0", text(w, R.id.tv_point_withdraw));
        assertEquals(600, me.points);
        // Only 600 points are left but the field still asks for 1000, so this attempt is refused
        // at once.
        tap(w, R.id.btn_confirm_withdraw);
        assertEquals("您输入的积分无效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tuesdayUnderAnEnglishLocale() {
        login("13800000000", "123456");
        deviceLocale = Locale.US;
        WithdrawActivity w = openOnTuesdayAt(14);
        assertEquals(View.VISIBLE, w.findViewById(R.id.btn_confirm_withdraw).getVisibility());
    }

    @Test
    public void amountRulesAndHours() {
        login("13800000000", "123456");
        WithdrawActivity w = openOnTuesdayAt(14);
        type(w, R.id.et_integral_withdraw, "900");
        tap(w, R.id.btn_confirm_withdraw);
        assertEquals("提现金额不能小于10元并且不能大于200元", ShadowToast.getTextOfLatestToast());
        // After the range refusal the points field is reset to 0.
        assertEquals("0", text(w, R.id.et_integral_withdraw));
        type(w, R.id.et_integral_withdraw, "3000");
        tap(w, R.id.btn_confirm_withdraw);
        // 3000 points is more than the 2600 balance.
        assertEquals("您输入的积分无效", ShadowToast.getTextOfLatestToast());
        // After the idle, the balance is unchanged and the store still has its one starting
        // withdrawal, so neither attempt reached the server.
        idle(500);
        assertEquals(2600, server.store().account(10001).points);
        assertEquals(1, server.store().withdrawals.size());

        WithdrawActivity late = openOnTuesdayAt(18);
        // At 18:30 the confirm button is GONE.
        assertEquals(View.GONE, late.findViewById(R.id.btn_confirm_withdraw).getVisibility());
    }
}
