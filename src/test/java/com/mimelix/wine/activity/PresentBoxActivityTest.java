package com.mimelix.wine.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.standin.Store;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static com.mimelix.wine.activity.RecommendActivityTest.assertOpens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 礼盒 from the home tab: header slots and grid (JDLH), banner (LHZS); taps open products. */
public class PresentBoxActivityTest extends JobTest {

    @Test
    public void showsHeaderGridAndBannerAndOpensProducts() throws Exception {
        Activity home = launchToTabs();
        tap(home, R.id.iv_recommend);
        final PresentBoxActivity page = follow(home, PresentBoxActivity.class);
        Store s = server.store();
        waitForText(page, s.goods("109").name);
        final RecyclerView grid = page.findViewById(R.id.rv_present_box);
        waitFor("grid", () -> {
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            return screenText(page).contains(s.goods("103").name);
        });
        final ViewGroup banner = page.findViewById(R.id.banner_present_box);
        waitFor("banner", () -> findPager(banner) != null && findPager(banner).getAdapter() != null);
        assertEquals(2, findPager(banner).getAdapter().getCount());
        // the grid's last item (the fifth gift) opens its product
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.ll_item_present).performClick();
        assertOpens(page, "103");
        grid.scrollToPosition(0);
        idle(10);
        tap(page, R.id.iv_pic_2_present);
        assertOpens(page, "101");
    }

    /** With only two gifts the header shows them both and its third slot stays empty. */
    @Test
    public void twoGiftsFillTwoHeaderSlots() throws Exception {
        Store s = server.store();
        s.adverts.removeIf(a -> "JDLH".equals(a.slot) && !"109".equals(a.goods) && !"101".equals(a.goods));
        Activity home = launchToTabs();
        tap(home, R.id.iv_recommend);
        PresentBoxActivity page = follow(home, PresentBoxActivity.class);
        waitForText(page, s.goods("101").name);
        assertTrue(screenText(page).contains(s.goods("109").name));
        assertEquals("", ((TextView) page.findViewById(R.id.tv_name_3_present)).getText().toString());
    }

    @Test
    public void leavingBeforeTheRepliesComeIsQuiet() throws Exception {
        Activity home = launchToTabs();
        leaveBeforeReplies(server.store(), home, R.id.iv_recommend, PresentBoxActivity.class, R.id.present_back);
    }

    /**
     * Opens the screen from home and leaves it by its back button while the stand-in is held
     * (a slow network), then lets the replies come to the closed screen.
     */
    static void leaveBeforeReplies(Store s, Activity home, int button, Class<? extends Activity> cls, int back) {
        ActivityController<? extends Activity> c;
        synchronized (s) {
            tap(home, button);
            c = AddressActivityTest.open(home, cls);
            tap(c.get(), back);
            c.pause().stop().destroy();
        }
        settle();
    }
}
