package com.mimelix.wine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: the stand-in web service, the app pointed at it, the launcher activity started as a
 * user starts it. Prints the texts on screen and writes target/launch.png.
 * Run with: mvn -q test -Dtest=Launch
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends JobTest {

    @Test
    public void start() throws Exception {
        final Activity home = launchToTabs();
        waitFor("the home tab to load", () -> screenText(home).contains("会员"));
        final android.view.ViewGroup banner = home.findViewById(R.id.sib_simple_usage);
        try {
            waitFor("the banner picture", () -> {
                android.support.v4.view.ViewPager pager = findPager(banner);
                return pager.getChildCount() > 0
                        && ((android.widget.ImageView) pager.getChildAt(0)).getDrawable() != null;
            });
        } catch (AssertionError e) {
            System.out.println("the banner picture did not load: " + e.getMessage());
        }
        System.out.println("---- on screen ----");
        System.out.println(screenText(home));
        View decor = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to " + png.getAbsolutePath());
    }
}
