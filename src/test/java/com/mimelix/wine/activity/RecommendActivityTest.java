/*
 * Tests of the recommendation screen opened from the home tab. The first test checks the featured
 * item's name and price, the list rows and the banner page count, the layout spacing, and which
 * product each tap opens. The second leaves early while replies are held back, then reopens the
 * screen with no YPHH advert and checks that the featured block starts nothing. assertOpens is
 * shared with PresentBoxActivityTest.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.standin.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 优品推荐 from the home tab: featured item (YPHH), list (YPTJ), banner (YPZS); taps open products. */
public class RecommendActivityTest extends JobTest {

    @Test
    public void showsFeaturedListAndBannerAndOpensProducts() throws Exception {
        Activity home = launchToTabs();
        // This button opens RecommendActivity, as follow confirms.
        tap(home, R.id.iv_present);
        final RecommendActivity page = follow(home, RecommendActivity.class);
        Store s = server.store();
        waitForText(page, s.goods("102").name);
        // The price label has the prefix RMB followed by a full-width colon and a space.
        waitForText(page, "RMB： " + s.goods("102").price);
        final RecyclerView list = page.findViewById(R.id.rv_goods_recommend);
        // The last row binds only once it is scrolled into view, so the scroll is repeated on each
        // poll.
        waitFor("last row", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return screenText(page).contains(s.goods("108").name);
        });
        // Five rows, so position 4 is the last one, which holds goods 108.
        assertEquals(5, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertOpens(page, "108");
        list.scrollToPosition(0);
        idle(10);
        // The banner wraps its ViewPager, so findPager digs it out; it should hold 2 pages.
        assertEquals(2, findPager((ViewGroup) page.findViewById(R.id.sib_img_recommend)).getAdapter().getCount());
        // the featured texts end above the picture row, which would cover them
        int[] alcohol = new int[2], pictures = new int[2];
        View lastText = page.findViewById(R.id.tv_alcohol_yptj_table);
        lastText.getLocationInWindow(alcohol);
        page.findViewById(R.id.iv_goods1_recommend).getLocationInWindow(pictures);
        // Both positions are window coordinates, so the text's bottom edge must be at or above the
        // top edge of the pictures.
        assertTrue(alcohol[1] + lastText.getHeight() <= pictures[1]);
        tap(page, R.id.rl_haohuo_yptj);
        assertOpens(page, "102");
    }

    /** Leaving before the replies is quiet; with no featured item the featured block opens nothing. */
    @Test
    public void leavingEarlyAndNoFeaturedItem() throws Exception {
        Store s = server.store();
        Activity home = launchToTabs();
        PresentBoxActivityTest.leaveBeforeReplies(s, home, R.id.iv_present, RecommendActivity.class, R.id.back);
        // Removed after the early leave, so the reopened screen gets a featured reply with no
        // item.
        s.adverts.removeIf(a -> "YPHH".equals(a.slot));
        tap(home, R.id.iv_present);
        final RecommendActivity page = follow(home, RecommendActivity.class);
        // Both the featured field and the list adapter must be set, so the tap comes after both
        // replies are handled.
        waitFor("list and featured reply", () -> page.adver_yphh != null
                && ((RecyclerView) page.findViewById(R.id.rv_goods_recommend)).getAdapter() != null);
        tap(page, R.id.rl_haohuo_yptj);
        // No activity started means the empty featured block ignores taps.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so each call checks a fresh
     * start; the sticky GoodsIdEvent must carry the expected goods id.
     */
    static void assertOpens(Activity from, String goodsId) {
        assertEquals(GoodsDetailsActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertEquals(goodsId, EventBus.getDefault().getStickyEvent(GoodsIdEvent.class).getmId());
    }
}
