/*
 * Exercises the product page opened through a sticky GoodsIdEvent. It covers the fields, gallery
 * and long picture, the rebate line shown only for one account, adding to the cart, buying now,
 * favouriting, zoom, sharing, a product without pictures, and the logged-out refusals. Checks look
 * at both the screen and the server's store, polling with waitFor because the page loads its data
 * in the background. shownCollected compares one drawn pixel of the favourite icon with the
 * collected picture, so the icon must be laid out with a non-zero size.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.standin.Store;
import com.mimelix.wine.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The product page and what it starts. Native graphics: the page cuts the long picture with BitmapRegionDecoder. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsDetailsActivityTest extends JobTest {

    /** Opens a product as the lists do: the sticky goods id, then the page. */
    private GoodsDetailsActivity open(String id) {
        // The sticky event must be posted before start, since the page reads the goods id on
        // creation; waiting for the name means the details have arrived.
        EventBus.getDefault().postSticky(new GoodsIdEvent(id));
        GoodsDetailsActivity page = start(GoodsDetailsActivity.class);
        waitForText(page, server.store().goods(id).name);
        return page;
    }

    /** Whether the favourite icon shows the "collected" picture (its middle pixel). */
    private static boolean shownCollected(Activity page) {
        View icon = page.findViewById(R.id.iv_collect_goodsDeatil);
        // Draws the icon into a bitmap the size of the view; createBitmap throws if the width or
        // height is zero.
        Bitmap shown = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(shown));
        Bitmap collected = BitmapFactory.decodeResource(page.getResources(), R.mipmap.collected);
        // Only the centre pixels are compared, so any picture with the same centre colour counts
        // as collected.
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)
                == collected.getPixel(collected.getWidth() / 2, collected.getHeight() / 2);
    }

    @Test
    public void showsProductGalleryLongPictureAndFavouriteState() {
        login("13800000000", "123456");
        final GoodsDetailsActivity page = open("102");
        Store.Goods g = server.store().goods("102");
        String screen = screenText(page);
        // Each stored field must appear somewhere in the page's text; the assertion message is the
        // missing value.
        for (String s : new String[]{g.price, g.code, g.year, g.colours, g.alcohol, g.netContent, "内容:" + g.note}) {
            assertTrue(s, screen.contains(s));
        }
        ViewPager gallery = findPager((ViewGroup) page.findViewById(R.id.banner_goods_detail));
        // The gallery's adapter holds one page per stored image.
        assertEquals(g.images.size(), gallery.getAdapter().getCount());
        // The long picture is cut into three views; once the last, im3, has a drawable, the
        // loading view is expected to be hidden.
        waitFor("long picture in three", () -> ((ImageView) page.findViewById(R.id.im3)).getDrawable() != null);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.load).getVisibility());
        // The first account already has product 102 as a favourite, as the favourites test shows,
        // so the icon turns to the collected picture once the page checks.
        waitFor("favourite icon", () -> shownCollected(page));
    }

    @Test
    public void rebateShownOnlyToDistributor() {
        login("13800000000", "123456");
        final GoodsDetailsActivity page = open("101");
        waitFor("rebate", () -> page.findViewById(R.id.tv_product_point).getVisibility() == View.VISIBLE);
        // The rebate text is 返利： followed by a line break and the product's fx value.
        assertTrue(screenText(page).contains("返利：\n" + server.store().goods("101").fx));

        login("13900000000", "654321");
        // Opening the page before HP_ID becomes 10002 could still load it for the first account.
        waitFor("second login", () -> Integer.valueOf(10002).equals(SPUtils.get(app(), "HP_ID", 0)));
        GoodsDetailsActivity plain = open("101");
        // Waits a fixed time so any late reply that would show the rebate has arrived before
        // checking that it stays hidden.
        idle(1000);
        assertEquals(View.GONE, plain.findViewById(R.id.tv_product_point).getVisibility());
    }

    @Test
    public void addToCartWithQuantity() {
        login("13800000000", "123456");
        GoodsDetailsActivity page = open("105");
        ViewGroup stepper = page.findViewById(R.id.net_product_count);
        // Child 2 of the stepper acts as the plus control; two taps raise the quantity from 1 to
        // 3, the count the cart line must reach.
        tapShown(stepper.getChildAt(2));
        tapShown(stepper.getChildAt(2));
        tap(page, R.id.tv_product_add_cart);
        // A dialog appears as soon as add to cart is tapped.
        assertNotNull(ShadowDialog.getLatestDialog());
        waitFor("cart line", () -> {
            for (Store.CartLine l : server.store().carts) {
                // Only the first line for this account and product is checked.
                if (l.hpId == 10001 && l.goods.equals("105")) return l.count == 3;
            }
            return false;
        });
    }

    @Test
    public void buyNowOpensOrderWithTheProduct() {
        login("13800000000", "123456");
        GoodsDetailsActivity page = open("101");
        ((ViewGroup) page.findViewById(R.id.net_product_count)).getChildAt(2).performClick();
        tap(page, R.id.tv_product_buy);
        // peek leaves the intent in place so follow can still start the order screen from it.
        Intent intent = shadowOf(page).peekNextStartedActivity();
        // Buy now marks the order as a single-product purchase through the buy_mode extra.
        assertEquals("single", intent.getStringExtra("buy_mode"));
        OrderActivity order = follow(page, OrderActivity.class);
        waitForText(order, "¥ 336.00元");
        assertTrue(screenText(order).contains(server.store().goods("101").name));
    }

    @Test
    public void favouriteAndUnfavourite() {
        login("13800000000", "123456");
        final GoodsDetailsActivity page = open("103");
        tap(page, R.id.iv_collect_goodsDeatil);
        // The favourite is written after a request, so the store is polled until it exists.
        waitFor("favourite kept", () -> server.store().favourite(10001, "103") != null);
        waitFor("icon", () -> shownCollected(page));
        // The icon is not clickable while its request runs, so the second tap waits until it is
        // clickable again.
        waitFor("clickable again", () -> page.findViewById(R.id.iv_collect_goodsDeatil).isClickable());
        tap(page, R.id.iv_collect_goodsDeatil);
        waitFor("favourite dropped", () -> server.store().favourite(10001, "103") == null);
        waitFor("icon back", () -> !shownCollected(page));
    }

    @Test
    public void galleryPictureOpensZoom() {
        GoodsDetailsActivity page = open("101");
        ViewPager gallery = findPager((ViewGroup) page.findViewById(R.id.banner_goods_detail));
        gallery.getChildAt(0).performClick();
        final PhotoViewActivity photo = follow(page, PhotoViewActivity.class);
        assertTrue(screenText(photo).contains("图片详情"));
        // The progress bar turning GONE marks the end of the picture load.
        waitFor("picture", () -> photo.findViewById(R.id.progressbar_photo_view).getVisibility() == View.GONE);
        assertNotNull(((ImageView) photo.findViewById(R.id.iv_photo)).getDrawable());
    }

    @Test
    public void shareHandsProductToChooser() {
        GoodsDetailsActivity page = open("101");
        tap(page, R.id.bar_share);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real intent in EXTRA_INTENT; its subject is the product name and
        // its text carries the trade link with id 101.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.store().goods("101").name, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("trade.html?id=101"));
    }

    /** A product without pictures shows, buys and shares; leaving the page lets go of the bus. */
    @Test
    public void productWithoutPicturesThenLeave() {
        login("13800000000", "123456");
        // Emptying the stored image list makes the page load with no images at all.
        server.store().goods("104").images.clear();
        EventBus.getDefault().postSticky(new GoodsIdEvent("104"));
        // Built directly rather than through start, so the controller can destroy the page at the
        // end.
        ActivityController<GoodsDetailsActivity> c = Robolectric.buildActivity(GoodsDetailsActivity.class).setup();
        GoodsDetailsActivity page = c.get();
        waitForText(page, server.store().goods("104").name);
        tap(page, R.id.tv_product_buy);
        assertEquals(OrderActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        tap(page, R.id.bar_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).getNextStartedActivity().getAction());
        tap(page, R.id.back);
        c.pause().stop().destroy();
        // After destroy, the page must have unregistered itself from the bus.
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    @Test
    public void loggedOutIsAskedToLogInAndNothingIsStored() {
        GoodsDetailsActivity page = open("105");
        // The sizes are taken before the taps, so any write from a logged-out tap shows up as a
        // change.
        int cart = server.store().carts.size(), favourites = server.store().favourites.size();
        for (int id : new int[]{R.id.tv_product_add_cart, R.id.tv_product_buy, R.id.iv_collect_goodsDeatil}) {
            tap(page, id);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
        // A fixed wait lets any request that might have been sent come back before the store is
        // checked.
        idle(1000);
        // None of the three taps may start another screen, such as the order page.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertEquals(cart, server.store().carts.size());
        assertEquals(favourites, server.store().favourites.size());
    }
}
