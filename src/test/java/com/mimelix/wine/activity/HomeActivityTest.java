package com.mimelix.wine.activity;

import android.app.Activity;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: launcher intent, splash, guide, then the home tab filled from the stand-in. */
public class HomeActivityTest extends JobTest {

    @Test
    public void startShowsTabsAndHomeFromStandIn() throws Exception {
        final Activity home = launchToTabs();
        assertTrue(home instanceof HomeActivity);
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
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            return screenText(home).contains(server.store().goods("101").name);
        });
    }

    @Test
    public void secondStartSkipsTheGuide() throws Exception {
        launchToTabs();
        Activity again = launch();
        idle(8000);
        assertEquals(android.view.View.GONE, again.findViewById(R.id.sgb).getVisibility());
        assertTrue(screenText(again).contains("首页"));
    }
}
