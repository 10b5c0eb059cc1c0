// Stand-in for FlycoBanner's ZoomInEnter: only what the app calls.
package com.flyco.banner.anim.select;

import android.view.View;

import com.flyco.banner.anim.BaseAnimator;

/**
 * Grows the selected dot from half size to full size.
 */
public class ZoomInEnter extends BaseAnimator {
    @Override
    public void playOn(View view) {
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
    }
}
