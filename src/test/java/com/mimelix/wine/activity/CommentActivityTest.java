/*
 * Walks the rating flow for order 204 in the 待评价 tab: rate the first line, reopen it to view and
 * change the score, then rate the second line. After that the order becomes 已完成 and the product's
 * reviews show the edited text. A second test builds a ten-line order to check that scrolled rows
 * keep their own button labels, and that both the list and the rating screen unregister from
 * EventBus when destroyed. The sticky OrderTypeIdEvent selects the tab before OrderTypeActivity
 * starts.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.event.GoodsIdEvent;
import com.mimelix.wine.event.OrderTypeIdEvent;
import com.mimelix.wine.fragment.OrderFragmentTest;
import com.mimelix.wine.standin.Store;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 评价: an order's lines, rate one, view and change the rating, rate the rest; the product shows them. */
public class CommentActivityTest extends JobTest {

    @Test
    public void rateViewEditUntilTheOrderIsDone() throws Exception {
        login("13800000000", "123456");
        // Posted as sticky before start so the tab screen reads it on creation; 4 is the same
        // index passed to OrderFragmentTest.list for the 待评价 list.
        EventBus.getDefault().postSticky(new OrderTypeIdEvent(4));
        OrderTypeActivity tabs = start(OrderTypeActivity.class);
        RecyclerView orders = OrderFragmentTest.list(tabs, 4);
        waitFor("待评价 orders", () -> OrderFragmentTest.row(orders, "204") != null);
        Button go = OrderFragmentTest.row(orders, "204").findViewById(R.id.btn_remind_orderall);
        assertEquals("我要评价", go.getText().toString());
        go.performClick();
        ActivityController<CommentActivity> c = AddressActivityTest.open(tabs, CommentActivity.class);
        final CommentActivity lines = c.get();
        Store s = server.store();
        Store.Order o = s.order("204", 10001);
        // Waiting for the second line's name means the whole order is shown, not just its first
        // row.
        waitForText(lines, o.lines.get(1).name);

        rate(lines, 0, 4, "很好喝", "评价成功");
        // The comment is found through the id that rating wrote into the order line.
        Store.Comment rated = s.comment(o.lines.get(0).comment);
        assertEquals(4, rated.score);
        // With one of two lines rated, the order stays 待评价.
        assertEquals("待评价", o.state);

        // Pausing and resuming reloads the list, so the rated line's button should change to 查看评价.
        c.pause().resume();
        waitFor("rated line", () -> "查看评价".contentEquals(button(lines, 0).getText()));
        button(lines, 0).performClick();
        final Activity view = follow(lines, CommentStarActivity.class);
        waitForText(view, "修改评价");
        assertEquals("很好喝", ((TextView) view.findViewById(R.id.et_comment_star)).getText().toString());
        // Changing the rating edits the same stored comment, so rated.score moves from 4 to 2.
        rate(view, 2, "一般", "修改评价成功");
        assertEquals(2, rated.score);

        rate(lines, 1, 5, "不错", "评价成功");
        // Rating the last unrated line moves the order to 已完成.
        assertEquals("已完成", o.state);

        EventBus.getDefault().postSticky(new GoodsIdEvent(o.lines.get(0).goods));
        // The product's review list, opened through a sticky GoodsIdEvent, must show the edited
        // text rather than the first one.
        waitForText(start(GoodsCommentActivity.class), "一般");
    }

    /** An order of ten lines, the first rated: scrolled rows show their own line; both screens let go of the bus when left. */
    @Test
    public void manyLinesScrolledThenLeft() throws Exception {
        login("13800000000", "123456");
        Store s = server.store();
        // addOrder supplies the first line; the loop appends lines for goods 102 to 110, giving
        // ten in all.
        Store.Order o = OrderFragmentTest.addOrder(s, "待评价", "2016-06-01 12:00:00");
        for (int i = 2; i <= 10; i++) {
            Store.OrderLine l = new Store.OrderLine();
            l.id = s.newId();
            l.goods = String.valueOf(100 + i);
            l.name = s.goods(l.goods).name;
            l.price = s.goods(l.goods).price;
            l.count = 1;
            o.lines.add(l);
        }
        // Only the first line gets a comment, linked both ways: hosId points at the line, and the
        // line's comment field holds the comment id.
        Store.Comment c = new Store.Comment();
        c.id = s.newId();
        c.hpId = 10001;
        c.goods = "101";
        c.hosId = o.lines.get(0).id;
        c.score = 4;
        c.note = "好";
        c.date = Store.now();
        s.comments.add(c);
        o.lines.get(0).comment = c.id;
        EventBus.getDefault().postSticky(new OrderTypeIdEvent(4));
        OrderTypeActivity tabs = start(OrderTypeActivity.class);
        RecyclerView orders = OrderFragmentTest.list(tabs, 4);
        waitFor("the order", () -> OrderFragmentTest.row(orders, o.id) != null);
        OrderFragmentTest.row(orders, o.id).findViewById(R.id.btn_remind_orderall).performClick();
        ActivityController<CommentActivity> c1 = AddressActivityTest.open(tabs, CommentActivity.class);
        final CommentActivity lines = c1.get();
        waitForText(lines, o.lines.get(1).name);
        RecyclerView rv = lines.findViewById(R.id.rv_goods_comment);
        // Scrolling out and back makes rows be reused; only position 0 may read 查看评价, so a reused
        // view that keeps another line's label fails the check.
        for (int p : new int[]{0, 3, 6, 9, 6, 3, 0, 9}) {
            rv.scrollToPosition(p);
            idle(10);
            assertEquals(p == 0 ? "查看评价" : "去评价", button(lines, p).getText().toString());
        }

        // Position 9 is still laid out because the last scroll went to 9.
        button(lines, 9).performClick();
        ActivityController<CommentStarActivity> c2 = AddressActivityTest.open(lines, CommentStarActivity.class);
        tap(c2.get(), R.id.back);
        // Destroying through the controller runs onDestroy, after which the activity must no
        // longer be registered on the bus.
        c2.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(c2.get()));
        tap(lines, R.id.back);
        c1.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(lines));
    }

    /** Opens line i's rating screen from the list and rates it. */
    private static void rate(Activity lines, int i, int stars, String text, String reply) {
        button(lines, i).performClick();
        rate(follow(lines, CommentStarActivity.class), stars, text, reply);
    }

    private static void rate(Activity star, int stars, String text, String reply) {
        ((ViewGroup) star.findViewById(R.id.lowerRatingBar)).getChildAt(stars - 1).performClick();
        type(star, R.id.et_comment_star, text);
        tap(star, R.id.btn_comment_star);
        // Success is judged by the latest toast text: 评价成功 for a new rating, 修改评价成功 for a change.
        waitFor(reply, () -> reply.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Button button(Activity lines, int i) {
        // The row must already be laid out, otherwise the view holder is null.
        RecyclerView rv = lines.findViewById(R.id.rv_goods_comment);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.btn_comment_comment);
    }
}
