/*
 * Opens the new-user guide from the 我的 tab and checks that its pager shows the three bundled
 * drawables in order. For each page it finds the child whose left edge equals the pager's scroll
 * and reads that child's image resource. It also checks there is no enter button and that back
 * finishes the screen.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.fragment.CategoryFragmentTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** New-user guide from the 我的 tab: swipe through the bundled pages, then back. */
public class TutorActivityTest extends JobTest {

    @Test
    public void swipesThroughGuidePages() throws Exception {
        Activity home = launchToTabs();
        tab(home, "我的");
        tap(home, R.id.ll_tutor_user);
        TutorActivity tutor = follow(home, TutorActivity.class);
        ViewPager pager = findPager((ViewGroup) tutor.findViewById(R.id.newinstr));
        // The expected drawables in page order; the adapter must have exactly this many pages.
        int[] pages = {R.drawable.tutor_1, R.drawable.tutor_2, R.drawable.tutor_3};
        assertEquals(pages.length, pager.getAdapter().getCount());
        int seen = 0;
        for (int k = 0; k < pages.length; k++) {
            // Without animation the scroll jumps straight to page k, so a short idle is enough.
            pager.setCurrentItem(k, false);
            idle(10);
            // the page in view starts where the pager is scrolled to
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                // The pager keeps neighbouring pages as children too; the one shown is the child
                // whose left edge equals the scroll.
                if (page.getLeft() == pager.getScrollX()) {
                    ImageView shown = (ImageView) ((ViewGroup) page).getChildAt(0);
                    // getCreatedFromResId tells which drawable resource the shown image came from.
                    assertEquals(pages[k], shadowOf(shown.getDrawable()).getCreatedFromResId());
                    seen++;
                }
            }
        }
        // Three matches in total across the three pages.
        assertEquals(pages.length, seen);
        assertNull(findText(pager, "立即进入")); // only the first-run guide has somewhere to enter
        tap(tutor, R.id.new_back);
        assertTrue(tutor.isFinishing());
    }
}
