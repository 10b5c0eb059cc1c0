/*
 * Checks the daily check-in reached from the 我的 tab: one check-in adds 5 points to the Store
 * account and shows the done text. A second attempt the same day, from the tab not yet refreshed,
 * is refused with a toast and adds nothing. After a fresh launch the tab shows 已签到 and the screen
 * opens in its done state.
 */
package com.mimelix.wine.activity;

import android.app.Activity;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.fragment.UserFragmentTest;
import com.mimelix.wine.standin.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Daily check-in from the 我的 tab: 5 points once a day, then the tab shows 已签到. */
public class SignActivityTest extends JobTest {

    @Test
    public void checkInAddsPointsOnceADay() throws Exception {
        login("13800000000", "123456");
        final Store.Account demo = server.store().account(10001);
        // The balance before check-in, so the +5 can be checked exactly.
        final int before = demo.points;
        Activity home = launchToTabs();
        tab(home, "我的");
        waitForText(home, "我要签到");

        tap(home, R.id.btn_signed_user);
        Activity sign = follow(home, SignActivity.class);
        assertTrue(screenText(sign).contains("今日可签到获得5积分"));
        tap(sign, R.id.sign_ivnow);
        // demo is the live Store account, so polling sees the server's change.
        waitFor("points added", () -> demo.points == before + 5);
        waitForText(sign, "今日已完成签到，请明日再来");

        // the same day again, from the tab not yet refreshed: refused, no points
        tap(home, R.id.btn_signed_user);
        Activity again = follow(home, SignActivity.class);
        tap(again, R.id.sign_ivnow);
        waitFor("refusal", () -> "今日已签到".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 5, demo.points);

        // A new launch so the tab loads the signed state again; the long pause lets it finish
        // starting before the tab is read.
        home = launch();
        idle(8000);
        tab(home, "我的");
        waitForText(home, "已签到");
        tap(home, R.id.btn_signed_user);
        // Even opened again, the screen shows that today's check-in is done.
        assertTrue(screenText(follow(home, SignActivity.class)).contains("今日已完成签到，请明日再来"));
    }
}
