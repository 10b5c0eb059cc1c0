/*
 * Tests the review list opened from a product page. The first page loads, scrolling to the end
 * brings the second page and the 没有更多了 footer, and a review added to the store appears after
 * onRefresh. The screen must also unregister from EventBus when destroyed. It must still get its
 * product after OrderActivity, which clears sticky events, has been built and destroyed.
 * tapReviewsOf101 posts the sticky GoodsIdEvent before starting the product page, the order these
 * screens need.
 */
package com.mimelix.wine.activity;

import android.support.v7.widget.RecyclerView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.standin.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 用户评价, opened from the product page (native graphics for that page's long picture). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsCommentActivityTest extends JobTest {

    @Test
    public void pagedReviewsLoadMoreAndRefresh() {
        GoodsDetailsActivity page = tapReviewsOf101();
        final GoodsCommentActivity reviews = follow(page, GoodsCommentActivity.class);
        waitForText(reviews, "口感顺滑，物流很快");
        // The footer must not show while more pages remain.
        assertFalse(screenText(reviews).contains("没有更多了"));

        // the second page (two more) comes when the end of the first is reached
        final RecyclerView rows = reviews.findViewById(R.id.rv_comment);
        // Each poll scrolls to the current last item, because reaching the end requests the next
        // page and the item count grows when it arrives.
        waitFor("end of the reviews", () -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return screenText(reviews).contains("没有更多了");
        });
        assertTrue(screenText(reviews).contains("不错"));

        Store.Comment c = new Store.Comment();
        c.id = server.store().newId();
        c.hpId = 10001;
        c.goods = "101";
        c.score = 3;
        c.note = "刚刚写的评价";
        c.date = Store.now();
        server.store().comments.add(c);
        // onRefresh is called directly, as a pull to refresh would call it, so the list reloads
        // and picks up the new store entry.
        reviews.onRefresh();
        waitFor("new review after the pull", () -> {
            // The new review is looked for at the top, so each check scrolls back to position 0.
            rows.scrollToPosition(0);
            return screenText(reviews).contains("刚刚写的评价");
        });
    }

    @Test
    public void leavingLetsGoOfTheBus() {
        GoodsDetailsActivity page = tapReviewsOf101();
        ActivityController<GoodsCommentActivity> c = AddressActivityTest.open(page, GoodsCommentActivity.class);
        waitForText(c.get(), "口感顺滑，物流很快");
        tap(c.get(), R.id.back);
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(c.get()));
    }

    /** Back from the order screen (which clears the sticky events), the reviews still get the product. */
    @Test
    public void reviewsAfterReturningFromBuyNow() {
        login("13800000000", "123456");
        EventBus.getDefault().postSticky(new GoodsIdEvent("102"));
        GoodsDetailsActivity page = start(GoodsDetailsActivity.class);
        waitForText(page, server.store().goods("102").name);
        tap(page, R.id.tv_product_buy);
        // Building and destroying OrderActivity lets it clear the sticky events without leaving it
        // open.
        Robolectric.buildActivity(OrderActivity.class, shadowOf(page).getNextStartedActivity()).setup().destroy();
        tap(page, R.id.iv_check_comment_goods);
        GoodsCommentActivity reviews = follow(page, GoodsCommentActivity.class);
        // The expected text is the first stored comment for product 102, so the check follows
        // whatever the store holds.
        waitForText(reviews, server.store().comments.stream().filter(c -> c.goods.equals("102")).findFirst().get().note);
    }

    /** Opens product 101's page and taps its reviews link; returns the product page. */
    private GoodsDetailsActivity tapReviewsOf101() {
        EventBus.getDefault().postSticky(new GoodsIdEvent("101"));
        GoodsDetailsActivity page = start(GoodsDetailsActivity.class);
        waitForText(page, server.store().goods("101").name);
        tap(page, R.id.iv_check_comment_goods);
        return page;
    }
}
