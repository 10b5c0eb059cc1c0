/*
 * Covers the launch path from the launcher intent through splash and guide to the tabbed
 * HomeActivity. It checks the home tab content against the test server's store: member count,
 * three banner slides and a featured product. The tests also cover leaving during the splash,
 * skipping the guide on a second start, and the update flow. In that flow the store's
 * latestVersion is raised past the installed versionName, the offer is accepted, and the
 * downloaded file ends in an installer intent.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.widget.ProgressBar;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: launcher intent, splash, guide, then the home tab filled from the stand-in. */
public class HomeActivityTest extends JobTest {

    @Test
    public void startShowsTabsAndHomeFromStandIn() throws Exception {
        final Activity home = launchToTabs();
        assertTrue(home instanceof HomeActivity);
        // The member count shown must equal the number of accounts in the store.
        waitFor("member count", () -> screenText(home).contains("会员总人数:" + server.store().accounts.size()));
        String screen = screenText(home);
        for (String tab : new String[]{"首页", "分类", "文化", "购物车", "我的"}) {
            assertTrue(tab, screen.contains(tab));
        }
        waitFor("banner slides", () -> findPager((android.view.ViewGroup) home.findViewById(R.id.sib_simple_usage))
                .getAdapter() != null);
        assertEquals(3, findPager((android.view.ViewGroup) home.findViewById(R.id.sib_simple_usage)).getAdapter().getCount());
        // featured goods from Advertise_SYSP, banner slides from Advertise_SYLB
        final android.support.v7.widget.RecyclerView grid = home.findViewById(R.id.rv_home_goods);
        waitFor("featured goods", () -> {
            // Scrolling to the last item lays out the tail of the grid, since product 101 may sit
            // outside the first visible rows.
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            return screenText(home).contains(server.store().goods("101").name);
        });
    }

    @Test
    public void leftDuringTheSplashBuildsNoTabs() throws Exception {
        launchToTabs();
        // A fresh controller with a launcher intent runs create, start and resume directly, so the
        // test owns its lifecycle.
        org.robolectric.android.controller.ActivityController<HomeActivity> c = org.robolectric.Robolectric.buildActivity(
                HomeActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        idle(1000);
        c.pause().stop().destroy(); // back pressed before the 5 s splash ends
        // Idling well past the splash delay gives any delayed tab setup the chance to run before
        // the check that the destroyed activity never registered on EventBus.
        idle(8000);
        assertFalse(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(c.get()));
    }

    @Test
    public void secondStartSkipsTheGuide() throws Exception {
        launchToTabs();
        Activity again = launch();
        idle(8000);
        // The first launch went through the guide, so on this launch the guide view must be GONE
        // and the tabs shown.
        assertEquals(android.view.View.GONE, again.findViewById(R.id.sgb).getVisibility());
        assertTrue(screenText(again).contains("首页"));
    }

    @Test
    public void updateOfferedWhenNewerThenDownloadedToInstaller() throws Exception {
        final Activity first = launchToTabs();
        // the replies sent after Update's are in: no newer version, so no dialog
        waitFor("home tab", () -> first.findViewById(R.id.iv_tuiguang).hasOnClickListeners()
                && screenText(first).contains("会员总人数"));
        assertNull(ShadowDialog.getLatestDialog());

        String mine = app().getPackageManager().getPackageInfo(app().getPackageName(), 0).versionName;
        // Appending ".1" makes the server's version newer than the installed one, for example
        // "1.0" becomes "1.0.1".
        server.store().latestVersion = mine + ".1";
        // External storage is reported mounted before the second launch, because the downloaded
        // file is later read from disk for its name and size.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final Activity home = launch();
        // Idles past the splash so the update check of this launch can run.
        idle(5000);
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals("需要更新", ShadowToast.getTextOfLatestToast());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(10);
        final Dialog download = ShadowDialog.getLatestDialog();
        // Accepting the offer must open a separate download dialog; the same dialog would mean the
        // tap did nothing.
        assertTrue(download != offer);
        waitFor("installer", () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The installer's file is named after the server's latest version and must have content.
        assertEquals(server.store().latestVersion, apk.getName());
        assertTrue(apk.length() > 0);
        assertTrue(((ProgressBar) download.findViewById(R.id.progress)).getProgress() > 0);
        // The download dialog holds its progress past zero and is dismissed once the installer
        // starts.
        assertFalse(download.isShowing());
    }
}
