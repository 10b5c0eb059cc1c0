/*
 * Searches from the home tab and checks the results against the Store catalogue. The expected
 * count is every goods name containing the keyword, so the test follows catalogue changes. A
 * tapped row must open that product, and a keyword with no match must empty the list and show the
 * empty text.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.standin.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search from the home tab: Product_Query over the catalogue, a product, the empty state. */
public class SearchResultActivityTest extends JobTest {

    @Test
    public void searchOpensMatchAndShowsEmptyState() throws Exception {
        Activity home = launchToTabs();
        tap(home, R.id.iv_search_home);
        final SearchResultActivity search = follow(home, SearchResultActivity.class);
        final RecyclerView list = search.findViewById(R.id.rv_search_result);
        type(search, R.id.et_keyword_search, "白葡萄酒");
        tap(search, R.id.btn_search);
        waitFor("results", () -> list.getAdapter() != null);
        int matches = 0;
        // Each match is also waited for on screen, so every expected name has been drawn.
        for (Store.Goods g : server.store().goods) {
            if (g.name.contains("白葡萄酒")) {
                matches++;
                waitForText(search, g.name);
            }
        }
        assertEquals(matches, list.getAdapter().getItemCount());
        // Goods 101 does not contain the keyword, so its name must not appear.
        assertFalse(screenText(search).contains(server.store().goods("101").name));
        assertEquals(View.GONE, search.findViewById(R.id.tv_empty_search).getVisibility());
        // Row 1 is tapped; its goods id comes back through the sticky GoodsIdEvent and must be one
        // of the names on screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(GoodsDetailsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        String id = EventBus.getDefault().getStickyEvent(GoodsIdEvent.class).getmId();
        assertTrue(screenText(search).contains(server.store().goods(id).name));

        type(search, R.id.et_keyword_search, "香槟王");
        tap(search, R.id.btn_search);
        waitForText(search, "没有找到相关商品");
        // Zero rows shows the adapter was cleared, not left holding the earlier results.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
