/*
 * Tests the category tab against the store's category tree and goods. Tapping a second-level name
 * shows that category's goods. Tapping a category with no goods keeps the current list. Tapping a
 * product opens its details, with the id passed through a sticky GoodsIdEvent. tapRow climbs from
 * a shown text to its nearest clickable parent, and CultureFragmentTest uses it as well.
 */
package com.mimelix.wine.fragment;

import android.app.Activity;
import android.view.View;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.GoodsDetailsActivity;
import com.mimelix.wine.activity.SearchResultActivity;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.standin.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 分类 tab: the category tree from Product_Type, a second-level category's goods, a product. */
public class CategoryFragmentTest extends JobTest {

    @Test
    public void pickCategoryAndOpenProduct() throws Exception {
        Activity home = launchToTabs();
        tab(home, "分类");
        Store s = server.store();
        // opens on the first second-level category
        waitForText(home, s.goods("101").name);
        String screen = screenText(home);
        // The first top-level name and the first sub of the second top-level category are both on
        // screen.
        assertTrue(screen.contains(s.categories.get(0).name) && screen.contains(s.categories.get(1).subs.get(0)));
        // This taps the sub named by 104's category field.
        clickText(home.getWindow().getDecorView(), s.goods("104").category);
        waitForText(home, s.goods("104").name);
        assertFalse(screenText(home).contains(s.goods("101").name));
        // a category without goods (no list at all) leaves the shown goods
        clickText(home.getWindow().getDecorView(), s.categories.get(0).subs.get(3));
        // After the tap on the empty category, 104 must still be listed.
        idle(100);
        assertTrue(screenText(home).contains(s.goods("104").name));
        tapRow(home, s.goods("105").name);
        assertEquals(GoodsDetailsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The product id travels as a sticky EventBus event, not in the intent.
        assertEquals("105", EventBus.getDefault().getStickyEvent(GoodsIdEvent.class).getmId());
        tap(home, R.id.iv_search_category);
        assertEquals(SearchResultActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newCategoryWithoutSubsFirstOpensWithoutGoods() throws Exception {
        Store s = server.store();
        // The new top-level category has no subs and goes first, so the tab opens on it.
        Store.Category fresh = new Store.Category();
        fresh.name = "起泡酒";
        // The lock is held because the server's thread reads the category list.
        synchronized (s) {
            s.categories.add(0, fresh);
        }
        Activity home = launchToTabs();
        tab(home, "分类");
        waitForText(home, "起泡酒");
        idle(100);
        // With no sub to open, no goods are shown until another sub is tapped.
        assertFalse(screenText(home).contains(s.goods("101").name));
        clickText(home.getWindow().getDecorView(), s.categories.get(1).subs.get(0));
        waitForText(home, s.goods("101").name);
    }

    /** Taps the nearest clickable parent of the shown text. */
    static void tapRow(Activity activity, String text) {
        View v = findText(activity.getWindow().getDecorView(), text);
        // The text must sit under a view with a click listener; otherwise the climb leaves the
        // view tree.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle(10);
    }
}
