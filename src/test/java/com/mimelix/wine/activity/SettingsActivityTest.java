/*
 * Checks the settings screen reached from the gear on the 我的 tab. Each row must start its
 * activity, and clearing the cache must delete a cache file and blank the size label. Logging out
 * must remove HP_ID from preferences, finish the screen and go to login. openSettings is static so
 * other tests can reuse it.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.utils.SPUtils;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from the gear on the 我的 tab: its rows, clearing the cache and logging out. */
public class SettingsActivityTest extends JobTest {

    @Test
    public void rowsCacheAndLogOut() throws Exception {
        login("13800000000", "123456");
        // A 3 KB file in the cache directory gives the size label a value in K to show.
        File cached = new File(app().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        Activity settings = openSettings();

        assertEquals(UserInfoActivity.class.getName(), started(settings, R.id.ll_info_setting));
        assertEquals(ModifyPswdActivity.class.getName(), started(settings, R.id.ll_modify_pswd_setting));
        assertEquals(FeedbackActivity.class.getName(), started(settings, R.id.ll_help_feedback_setting));
        tap(settings, R.id.ll_about_us_setting);
        Activity about = follow(settings, AboutUsActivity.class);
        assertTrue(screenText(about).contains("关于我们"));

        TextView size = settings.findViewById(R.id.tv_cache_size_setting);
        // Digits and dots followed by K, so any size in kilobytes passes.
        assertTrue(size.getText().toString().matches("[\\d.]+K"));
        tap(settings, R.id.ll_delete_cache_setting);
        confirmDialog();
        assertFalse(cached.exists());
        // After clearing, the label is empty rather than showing zero.
        assertEquals("", size.getText().toString());

        tap(settings, R.id.btn_logout_setting);
        confirmDialog();
        assertFalse(SPUtils.contains(app(), "HP_ID"));
        // Logging out finishes settings and starts login, which follow then checks.
        assertTrue(settings.isFinishing());
        follow(settings, LoginActivity.class);
    }

    /** Logged in, the 我的 tab shows the gear; tapping it opens the settings. */
    static Activity openSettings() throws Exception {
        Activity home = launchToTabs();
        tab(home, "我的");
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_settings_user).getVisibility());
        tap(home, R.id.iv_settings_user);
        return follow(home, SettingsActivity.class);
    }

    /**
     * Each call takes the next started intent off the queue, so consecutive rows report their own
     * activities.
     */
    private static String started(Activity from, int row) {
        tap(from, row);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }
}
