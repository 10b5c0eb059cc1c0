package com.mimelix.wine.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.mimelix.wine.JobTest;
import com.mimelix.wine.R;
import com.mimelix.wine.standin.Store;

import org.junit.Test;

import static com.mimelix.wine.activity.RecommendActivityTest.assertOpens;
import static org.junit.Assert.assertEquals;

/** 礼盒 from the home tab: header slots and grid (JDLH), banner (LHZS); taps open products. */
public class PresentBoxActivityTest extends JobTest {

    @Test
    public void showsHeaderGridAndBannerAndOpensProducts() throws Exception {
        Activity home = launchToTabs();
        tap(home, R.id.iv_recommend);
        final PresentBoxActivity page = follow(home, PresentBoxActivity.class);
        Store s = server.store();
        waitForText(page, s.goods("109").name);
        final RecyclerView grid = page.findViewById(R.id.rv_present_box);
        waitFor("grid", () -> {
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            return screenText(page).contains(s.goods("103").name);
        });
        assertEquals(2, findPager((ViewGroup) page.findViewById(R.id.banner_present_box)).getAdapter().getCount());
        // the grid's last item (the fifth gift) opens its product
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.ll_item_present).performClick();
        assertOpens(page, "103");
        grid.scrollToPosition(0);
        idle(10);
        tap(page, R.id.iv_pic_2_present);
        assertOpens(page, "101");
    }
}
