/*
 * Checks the two info pages opened from the home tab's 平台说明 and 配送说明 buttons. Each page receives
 * its picture address in the "homeview" extra. A tall picture is split into three ImageViews
 * inside the homeviewpager layout, and the loading view is then hidden. The test reads the same
 * address itself to compare sizes. The native graphics mode makes decoded bitmaps carry their real
 * sizes. The second test makes the address answer with a page instead of a picture, so no strips
 * appear and loading stays visible.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.standin.Store;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;

/** The picture pages (平台说明 and 配送说明): the long picture from the stand-in, cut into strips. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeViewpagerActivityTest extends JobTest {

    @Test
    public void longPictureIsCutIntoStrips() throws Exception {
        final Activity home = homeWithInfoButtons();
        for (int k = 0; k < 2; k++) {
            Activity page = openInfoPage(home, k);
            // Fetches the same address the page was given, so the expected width and height come
            // from the served picture, not from fixed numbers.
            BufferedImage served = ImageIO.read(new URL(page.getIntent().getStringExtra("homeview")));
            final LinearLayout strips = page.findViewById(R.id.homeviewpager);
            waitFor("strips", () -> strips.getChildCount() > 0);
            // a picture over 4096 px high comes in three strips of a third each
            assertEquals(3, strips.getChildCount());
            for (int i = 0; i < 3; i++) {
                Bitmap strip = ((BitmapDrawable) ((ImageView) strips.getChildAt(i)).getDrawable()).getBitmap();
                assertEquals(served.getWidth(), strip.getWidth());
                // Strip height is the served height divided by three with integer division, for
                // example 4500 px gives three strips of 1500 px.
                assertEquals(served.getHeight() / 3, strip.getHeight());
            }
            // The loading view is hidden only after the strips are added.
            assertEquals(View.INVISIBLE, page.findViewById(R.id.load).getVisibility());
        }
    }

    /** A picture address that answers with a page (no picture) leaves the loading image and no strips. */
    @Test
    public void pageInsteadOfPictureLeavesLoading() throws Exception {
        // Every GGFL advert gets a note pointing at its image address plus ".html" before home
        // loads, so both info pages receive an address that is not a picture.
        for (Store.Advert a : server.store().adverts) {
            if ("GGFL".equals(a.slot)) {
                a.note = a.image + ".html";
            }
        }
        final Activity home = homeWithInfoButtons();
        for (int k = 0; k < 2; k++) {
            Activity page = openInfoPage(home, k);
            settle();
            assertEquals(0, ((LinearLayout) page.findViewById(R.id.homeviewpager)).getChildCount());
            // No strips are added, and the loading view is never hidden on this path.
            assertEquals(View.VISIBLE, page.findViewById(R.id.load).getVisibility());
        }
    }

    /**
     * Both buttons get listeners only after the home data arrives, and each test taps both.
     */
    private static Activity homeWithInfoButtons() throws Exception {
        final Activity home = launchToTabs();
        waitFor("info buttons", () -> home.findViewById(R.id.iv_intro).hasOnClickListeners()
                && home.findViewById(R.id.iv_express).hasOnClickListeners());
        return home;
    }

    /** Taps 平台说明 (0) or 配送说明 (1) and opens the page it asks for. */
    private static Activity openInfoPage(Activity home, int k) {
        tap(home, k == 0 ? R.id.iv_intro : R.id.iv_express);
        Class<? extends Activity> page = k == 0 ? HomeViewpagerActivity.class : HomePeiSongActivity.class;
        return follow(home, page);
    }
}
