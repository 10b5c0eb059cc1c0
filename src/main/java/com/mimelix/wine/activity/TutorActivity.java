/*
 * Shows a swipeable guide with a close button. The back image finishes the activity, and the
 * SimpleGuideBanner is styled, given the guide pages from DataProvider and set scrolling.
 */
package com.mimelix.wine.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.flyco.banner.anim.select.ZoomInEnter;
import com.mimelix.wine.R;
import com.mimelix.wine.utils.DataProvider;
import com.mimelix.wine.widgets.SimpleGuideBanner;

public class TutorActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutor);
        ImageView back = (ImageView) findViewById(R.id.new_back);
        back.setOnClickListener(new View.OnClickListener() {//没得说这是返回键
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SimpleGuideBanner simpleGuideBanner = (SimpleGuideBanner) findViewById(R.id.newinstr);
        // Dots are 6 by 6 with a gap of 12 and a 3.5 corner radius, just over half their side. The
        // selected dot is red and zooms in, and the others are light grey. The source is set
        // before startScroll so scrolling begins with the pages in place.
        simpleGuideBanner.setIndicatorWidth(6)
                .setIndicatorHeight(6)
                .setIndicatorGap(12)
                .setIndicatorCornerRadius(3.5f)
                .setSelectAnimClass(ZoomInEnter.class)
                .barPadding(0, 10, 0, 10)
                .setIndicatorSelectColor(Color.RED)
                .setIndicatorUnselectColor(Color.parseColor("#dbdcdc"))
                .setSource(DataProvider.getNewGuides())
                .startScroll();

    }
}
