/*
 * Drives the home tab of the launched app against the server's store. NATIVE graphics mode gives
 * views real sizes, which the pager and grid checks need. Expected data comes from the store's
 * adverts, grouped by slot code through adverts(). Adverts of type "3" open a product, and the
 * others open a page whose picture URL pic() builds. Blocks synchronized on the store hold back
 * the server's replies, so a test can act before data arrives. tabs() starts a second HomeActivity
 * with a controller so that tests can pause, resume or destroy it.
 */
package com.mimelix.wine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.GoodsDetailsActivity;
import com.mimelix.wine.activity.HomeActivity;
import com.mimelix.wine.activity.HomeErWeiMaActivity;
import com.mimelix.wine.activity.HomePeiSongActivity;
import com.mimelix.wine.activity.HomeViewpagerActivity;
import com.mimelix.wine.activity.MyTuiguangActivity;
import com.mimelix.wine.activity.NewGoodsPurchaseActivity;
import com.mimelix.wine.activity.PresentBoxActivity;
import com.mimelix.wine.activity.RecommendActivity;
import com.mimelix.wine.activity.SearchResultActivity;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.standin.Store;
import com.mimelix.wine.utils.Constant;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's jobs, from the launched app against the stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFragmentTest extends JobTest {

    @Test
    public void bannerRotatesAndOpensSlides() throws Exception {
        Activity home = launchToTabs();
        ViewPager pager = banner(home);
        List<Store.Advert> slides = adverts("SYLB");
        waitFor("banner", () -> pager.getAdapter() != null && pager.getChildCount() > 0);
        assertEquals(0, pager.getCurrentItem());
        // Five seconds of idle time must move the banner from slide 0 to slide 1.
        idle(5000);
        assertEquals(1, pager.getCurrentItem());
        for (int i = 0; i < slides.size(); i++) {
            // Switching without smooth scrolling puts the page at the pager's scroll at once, so
            // shown() can find it.
            pager.setCurrentItem(i, false);
            idle(10);
            shown(pager).performClick();
            idle(10);
            Store.Advert a = slides.get(i);
            // A type "3" advert names goods and opens their details through a sticky GoodsIdEvent.
            // Any other advert opens HomeViewpagerActivity with its picture URL.
            if ("3".equals(a.type)) {
                Activity product = follow(home, GoodsDetailsActivity.class);
                assertEquals(a.goods, EventBus.getDefault().getStickyEvent(GoodsIdEvent.class).getmId());
                waitForText(product, server.store().goods(a.goods).name);
            } else {
                Activity page = follow(home, HomeViewpagerActivity.class);
                assertEquals(pic(a.note), page.getIntent().getStringExtra("homeview"));
            }
        }
    }

    @Test
    public void promoPicturesOpenTheirPages() throws Exception {
        Activity home = launchToTabs();
        List<Store.Advert> pics = adverts("SYZS");
        // The three pictures match the slot's adverts in store order; the third opens
        // HomeErWeiMaActivity.
        int[] ids = {R.id.iv_leftpic_home, R.id.iv_rightpic_home, R.id.iv_bottompic_home};
        Class<?>[] screens = {HomeViewpagerActivity.class, HomeViewpagerActivity.class, HomeErWeiMaActivity.class};
        // A listener on the last picture shows the pictures have been bound.
        waitFor("promo pictures", () -> home.findViewById(ids[2]).hasOnClickListeners());
        for (int i = 0; i < 3; i++) {
            tap(home, ids[i]);
            Activity page = follow(home, screens[i].asSubclass(Activity.class));
            assertEquals(pic(pics.get(i).note), page.getIntent().getStringExtra("homeview"));
        }
    }

    @Test
    public void featuredGoodsOpenTheirProduct() throws Exception {
        Activity home = launchToTabs();
        RecyclerView grid = home.findViewById(R.id.rv_home_goods);
        Store.Goods g = server.store().goods(adverts("SYSP").get(1).goods);
        waitFor("featured goods", () -> {
            // The grid only creates views near what is on screen, so each poll scrolls to the end
            // before searching.
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            return findText(grid, g.name) != null;
        });
        View row = findText(grid, g.name);
        // Climbs from the name to the item root, the view that handles the click.
        while (row.getId() != R.id.item_goods_home) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity product = follow(home, GoodsDetailsActivity.class);
        assertEquals(g.id, EventBus.getDefault().getStickyEvent(GoodsIdEvent.class).getmId());
        waitForText(product, g.name);
    }

    @Test
    public void pullToRefreshReloadsGridAndBanner() throws Exception {
        Activity home = launchToTabs();
        RecyclerView grid = home.findViewById(R.id.rv_home_goods);
        waitFor("featured goods", () -> grid.getAdapter().getItemCount() > 3 && banner(home).getAdapter() != null);
        int goods = adverts("SYSP").size();
        int slides = adverts("SYLB").size();
        synchronized (server.store()) {
            server.store().adverts.add(advert("SYSP", "105"));
            server.store().adverts.add(advert("SYLB", "103"));
        }
        grid.scrollToPosition(0);
        idle(10);
        // Dragging down from y 100 to 400 at the top starts pull-to-refresh.
        drag(grid, 100, 400);
        waitFor("refreshed grid", () -> banner(home).getAdapter().getCount() == slides + 1
                && grid.getAdapter().getItemCount() == 2 + goods + 1);
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        idle(10);
        assertTrue(screenText(home).contains(server.store().goods("105").name));

        // with the network down the pull ends all the same
        Constant.URL_WEBSERVICE = "http://127.0.0.1:1/jdws.asmx";
        grid.scrollToPosition(0);
        idle(10);
        drag(grid, 100, 400);
        // The pull label coming back shows the refresh ended even though the request failed.
        waitFor("refresh ended", () -> screenText(home).contains("下拉刷新"));
    }

    @Test
    public void tickerShowsSignUpsAndMemberCount() throws Exception {
        Activity home;
        TextSwitcher ticker;
        // Collects every text the ticker's views take, in order.
        List<String> shown = new ArrayList<>();
        // the stand-in answers only once the ticker is watched
        synchronized (server.store()) {
            home = launchToTabs();
            HomeFragment tab = null;
            // Keeps the last HomeFragment found among the activity's fragments.
            for (Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                tab = f instanceof HomeFragment ? (HomeFragment) f : tab;
            }
            // the header is in the grid only once the goods are in
            ticker = tab.ivLeftpicHome.getRootView().findViewById(R.id.profileSwitcher);
            // TextSwitcher alternates between its children, so each child gets a watcher.
            for (int i = 0; i < ticker.getChildCount(); i++) {
                ((TextView) ticker.getChildAt(i)).addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    public void afterTextChanged(Editable s) {
                        shown.add(s.toString());
                    }
                });
            }
        }
        // The expected lines list accounts newest first, each with its phone masked to the first 3
        // and last 4 digits, for example 13800000000 → 138****0000.
        List<Store.Account> all = new ArrayList<>(server.store().accounts);
        all.sort((a, b) -> b.date.compareTo(a.date));
        List<String> lines = new ArrayList<>();
        for (Store.Account a : all) {
            lines.add(a.role + ":" + a.phone.substring(0, 3) + "****" + a.phone.substring(7) + "注册成功");
        }
        // one pass over the recent sign-ups, then the newest again
        waitFor("ticker pass", () -> shown.size() >= lines.size());
        idle(100);
        assertTrue(shown.containsAll(lines));
        // After the full pass the newest sign-up is shown again.
        assertEquals(lines.get(0), ((TextView) ticker.getCurrentView()).getText().toString());
        assertEquals("  会员总人数:" + all.size(), ((TextView) home.findViewById(R.id.home_textsw)).getText().toString());
    }

    @Test
    public void tickerOfANewShopStaysEmpty() throws Exception {
        // nobody has signed up yet
        synchronized (server.store()) {
            // The lock is held because the server's thread reads the accounts.
            server.store().accounts.clear();
        }
        Activity home = launchToTabs();
        // Once every reply has landed, no sign-up line is shown.
        settle();
        assertFalse(screenText(home).contains("注册成功"));
    }

    @Test
    public void leavingBeforeTheRepliesLeavesNothingBehind() throws Exception {
        login("13800000000", "123456");
        launchToTabs();
        List<Fragment> tabs;
        // the stand-in answers once the second start is left
        synchronized (server.store()) {
            // The second start is destroyed before any reply arrives. The replies that come after
            // must leave none of its fragments registered on EventBus.
            ActivityController<HomeActivity> c = tabs();
            tabs = c.get().getSupportFragmentManager().getFragments();
            c.pause().stop().destroy();
        }
        settle();
        // At least five fragments, so the loop below checks something.
        assertTrue(tabs.size() >= 5);
        for (Fragment f : tabs) {
            assertFalse(f.toString(), EventBus.getDefault().isRegistered(f));
        }
    }

    @Test
    public void infoPagesOpenWithTheirPicturesAndShare() throws Exception {
        Activity home = launchToTabs();
        // The five buttons map in order to GGFL adverts by name; the last opens
        // MyTuiguangActivity.
        int[] ids = {R.id.iv_intro, R.id.iv_express, R.id.iv_fenxiao, R.id.iv_jifen, R.id.iv_tuiguang};
        String[] types = {"平台说明", "配送说明", "加盟说明", "积分说明", "我的推广"};
        Class<?>[] screens = {HomeViewpagerActivity.class, HomePeiSongActivity.class, HomeViewpagerActivity.class,
                HomeViewpagerActivity.class, MyTuiguangActivity.class};
        waitFor("info buttons", () -> {
            for (int id : ids) {
                if (!home.findViewById(id).hasOnClickListeners()) {
                    return false;
                }
            }
            return true;
        });
        for (int i = 0; i < ids.length; i++) {
            Store.Advert a = info(types[i]);
            tap(home, ids[i]);
            Activity page = follow(home, screens[i].asSubclass(Activity.class));
            assertEquals(a.name, ((TextView) page.findViewById(R.id.home_title)).getText().toString());
            String note = page.getIntent().getStringExtra("homeview");
            // The page URL starts with the server's base and contains the advert's note.
            assertTrue(note, note.startsWith(server.base()) && note.contains(a.note));
            if (page instanceof MyTuiguangActivity) {
                assertEquals(note, shadowOf((WebView) page.findViewById(R.id.tuiguang_wv)).getLastLoadedUrl());
                tap(page, R.id.tuiguang_share);
                // Sharing starts a chooser that wraps the SEND intent under EXTRA_INTENT; its text
                // holds the advert's picture URL.
                Intent chooser = shadowOf(page).getNextStartedActivity();
                Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
                assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(pic(a.image)));
            }
        }
    }

    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        Activity home = launchToTabs();
        int[] ids = {R.id.iv_new_goods, R.id.iv_recommend, R.id.iv_present, R.id.iv_search_home};
        // Screens and titles pair with ids by index as listed.
        Class<?>[] screens = {NewGoodsPurchaseActivity.class, PresentBoxActivity.class, RecommendActivity.class,
                SearchResultActivity.class};
        String[] titles = {"新品抢购", "礼盒", "优品推荐", "搜索"};
        for (int i = 0; i < ids.length; i++) {
            tap(home, ids[i]);
            waitForText(follow(home, screens[i].asSubclass(Activity.class)), titles[i]);
        }
    }

    /** The tabs on a start after the first, with the controller to leave and come back by. */
    static ActivityController<HomeActivity> tabs() {
        // setup() runs the start through to resume; the 8-second idle lets the tabs' work run
        // before the controller is used.
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
        idle(8000);
        return c;
    }

    /** Where the stand-in serves the named picture. */
    private String pic(String name) {
        // For example, "long-new" gives base + "img/long-new.png".
        return server.base() + "img/" + name + ".png";
    }

    private static ViewPager banner(Activity home) {
        return findPager((ViewGroup) home.findViewById(R.id.sib_simple_usage));
    }

    /** The page the pager shows. */
    private static View shown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page whose left edge equals the pager's scroll is the one on screen; with
            // 1080-wide pages, item 2 has left 2160 when scrollX is 2160.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // No page lines up while the pager is mid-scroll.
        throw new AssertionError("no page shown");
    }

    /** A finger dragged down the view from y0 to y1. */
    private static void drag(View view, float y0, float y1) {
        // All events share one down time. From 100 to 400 the moves fall at 150, 200 … 400, six in
        // all.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (float y = y0 + 50; y <= y1; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, y1, 0));
        idle(10);
    }

    /**
     * Keeps the store's order, which the banner and promo checks rely on.
     */
    private List<Store.Advert> adverts(String slot) {
        List<Store.Advert> list = new ArrayList<>();
        for (Store.Advert a : server.store().adverts) {
            if (a.slot.equals(slot)) {
                list.add(a);
            }
        }
        return list;
    }

    /**
     * Returns the first GGFL advert with that name, or fails naming it.
     */
    private Store.Advert info(String name) {
        for (Store.Advert a : adverts("GGFL")) {
            if (a.name.equals(name)) {
                return a;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Type "3" makes the new advert point at the given goods, and its image becomes "new-" plus
     * the slot.
     */
    private static Store.Advert advert(String slot, String goods) {
        Store.Advert a = new Store.Advert();
        a.slot = slot;
        a.goods = goods;
        a.image = "new-" + slot;
        a.type = "3";
        a.note = "long-new";
        return a;
    }
}
