/*
 * Checks the favourites list reached from the 我的 tab. The first account sees a single favourite,
 * product 102, with its stored name and price, and tapping the row opens that product's page. The
 * second account gets the empty-view text. openFromMyTab logs in before launching, so the tabs
 * start with the chosen account.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 我的收藏, opened from the 我的 tab. Native graphics for the product page it opens. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectActivityTest extends JobTest {

    private CollectActivity openFromMyTab(String phone, String password) throws Exception {
        login(phone, password);
        Activity home = launchToTabs();
        tab(home, "我的");
        tap(home, R.id.ll_collection_user);
        return follow(home, CollectActivity.class);
    }

    @Test
    public void listsFavouritesAndOpensOne() throws Exception {
        CollectActivity list = openFromMyTab("13800000000", "123456");
        String name = server.store().goods("102").name;
        waitForText(list, name);
        // The row must show the price held in the store, not only the name.
        assertTrue(screenText(list).contains(server.store().goods("102").price));
        RecyclerView rows = list.findViewById(R.id.rv_goods_collection);
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.getChildAt(0).performClick();
        waitForText(follow(list, GoodsDetailsActivity.class), name);
    }

    @Test
    public void noFavouritesShowsEmptyView() throws Exception {
        // The second account's list is expected to be empty.
        CollectActivity list = openFromMyTab("13900000000", "654321");
        waitForText(list, "暂无数据");
    }
}
