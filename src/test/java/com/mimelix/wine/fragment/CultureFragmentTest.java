package com.mimelix.wine.fragment;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ListView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.activity.CultureActivity;
import com.mimelix.wine.standin.Store;
import com.mimelix.wine.utils.Constant;

import org.junit.Test;

import java.net.URL;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 文化 tab: header cards and rows from Wine_Culture, the next pages on reaching the bottom, an article. */
public class CultureFragmentTest extends JobTest {

    @Test
    public void readPagesAndOpenArticle() throws Exception {
        final Activity home = launchToTabs();
        tab(home, "文化");
        final List<Store.Article> all = server.store().articles;
        waitForText(home, all.get(2).title);
        assertTrue(screenText(home).contains(all.get(0).title));
        final ListView list = home.findViewById(R.id.culture_lv);
        // with the network down, reaching the bottom ends its loading with nothing added
        Constant.URL_WEBSERVICE = "http://127.0.0.1:1/jdws.asmx";
        waitFor("loading", () -> {
            list.setSelection(list.getCount() - 1);
            swipeUp(list);
            return list.getFooterViewsCount() > 0;
        });
        waitFor("loading ended", () -> list.getFooterViewsCount() == 0);
        Constant.URL_WEBSERVICE = server.url();
        // the last article is on page 3: reaching the bottom loads pages 2 and 3
        waitFor("last page", () -> {
            list.setSelection(list.getCount() - 1);
            swipeUp(list);
            return screenText(home).contains(all.get(all.size() - 1).title);
        });
        CategoryFragmentTest.tapRow(home, all.get(all.size() - 1).title);
        CultureActivity page = follow(home, CultureActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.culture_wv)).getLastLoadedUrl();
        assertEquals(server.base() + "page/" + all.get(all.size() - 1).page, url);
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next()
                .contains(all.get(all.size() - 1).title));
        // a header card opens its article too
        list.setSelection(0);
        idle(10);
        home.findViewById(R.id.culture_rl1).performClick();
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("culture").endsWith(all.get(0).page));
    }

    /** A finger drag upwards over the list, then let go. */
    private static void swipeUp(ListView list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = list.getHeight() * 0.8f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + k * 100, MotionEvent.ACTION_MOVE, x, y - k * 20, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y - 200, 0));
        idle(50);
    }
}
