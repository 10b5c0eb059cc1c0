/*
 * Opens the QR page from the home tab's bottom promo picture. Because the picture's host is
 * unreachable, it checks that the loading placeholder stays. It then checks that sharing fires a
 * chooser wrapping a send intent with the subject and a welcome text.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QR page, from the bottom promo picture: its picture and sharing it. */
public class HomeErWeiMaActivityTest extends JobTest {

    @Test
    public void showsPictureAndSharesIt() throws Exception {
        final Activity home = launchToTabs();
        // The bottom picture gets its click listener only once the home data has arrived, so
        // tapping earlier would not open the page.
        waitFor("promo pictures", () -> home.findViewById(R.id.iv_bottompic_home).hasOnClickListeners());
        tap(home, R.id.iv_bottompic_home);
        Activity qr = follow(home, HomeErWeiMaActivity.class);
        idle(100);
        // the picture's outside host is out of reach: the placeholder stays
        ImageView image = qr.findViewById(R.id.erweima_im1);
        assertEquals(R.mipmap.loading, shadowOf(image.getDrawable()).getCreatedFromResId());
        tap(qr, R.id.erweima_share);
        Intent chooser = shadowOf(qr).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual share intent in EXTRA_INTENT; subject and text are read
        // from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("扫描二维码", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("欢迎进入"));
    }
}
