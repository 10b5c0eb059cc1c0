package com.mimelix.wine.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.standin.Store;

import org.junit.Test;

import static com.mimelix.wine.activity.RecommendActivityTest.assertOpens;
import static org.junit.Assert.assertEquals;

/** 新品抢购 from the home tab: the list (XPQG) and banner (XPZS); a tap opens the product. */
public class NewGoodsPurchaseActivityTest extends JobTest {

    @Test
    public void showsListAndBannerAndOpensProduct() throws Exception {
        Activity home = launchToTabs();
        tap(home, R.id.iv_new_goods);
        final NewGoodsPurchaseActivity page = follow(home, NewGoodsPurchaseActivity.class);
        Store s = server.store();
        final RecyclerView list = page.findViewById(R.id.rv_new_goods);
        waitFor("last row", () -> {
            if (list.getAdapter() == null) {
                return false;
            }
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return screenText(page).contains(s.goods("108").name);
        });
        // rows follow the header: adapter position 2 is the second new product
        list.scrollToPosition(0);
        idle(10);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertOpens(page, "106");
        View banner = page.findViewById(R.id.banner_new_goods);
        assertEquals(2, findPager((ViewGroup) banner).getAdapter().getCount());
        assertEquals(180, banner.getHeight()); // 180dp on the mdpi test screen
        assertEquals(180, findPager((ViewGroup) banner).getHeight());
    }
}
