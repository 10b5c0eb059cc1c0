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

/** 评价: an order's lines, rate one, view and change the rating, rate the rest; the product shows them. */
public class CommentActivityTest extends JobTest {

    @Test
    public void rateViewEditUntilTheOrderIsDone() throws Exception {
        login("13800000000", "123456");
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
        waitForText(lines, o.lines.get(1).name);

        rate(lines, 0, 4, "很好喝", "评价成功");
        Store.Comment rated = s.comment(o.lines.get(0).comment);
        assertEquals(4, rated.score);
        assertEquals("待评价", o.state);

        c.pause().resume();
        waitFor("rated line", () -> "查看评价".contentEquals(button(lines, 0).getText()));
        button(lines, 0).performClick();
        final Activity view = follow(lines, CommentStarActivity.class);
        waitForText(view, "修改评价");
        assertEquals("很好喝", ((TextView) view.findViewById(R.id.et_comment_star)).getText().toString());
        rate(view, 2, "一般", "修改评价成功");
        assertEquals(2, rated.score);

        rate(lines, 1, 5, "不错", "评价成功");
        assertEquals("已完成", o.state);

        EventBus.getDefault().postSticky(new GoodsIdEvent(o.lines.get(0).goods));
        waitForText(start(GoodsCommentActivity.class), "一般");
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
        waitFor(reply, () -> reply.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Button button(Activity lines, int i) {
        RecyclerView rv = lines.findViewById(R.id.rv_goods_comment);
        return rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.btn_comment_comment);
    }
}
