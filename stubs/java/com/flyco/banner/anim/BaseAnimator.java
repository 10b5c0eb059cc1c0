// Stand-in for FlycoBanner's BaseAnimator: only what the app calls.
package com.flyco.banner.anim;

import android.view.View;

/**
 * An animation the banner plays on the indicator dot that becomes selected.
 * Subclasses need a public no-arg constructor: the banner creates them from their class.
 */
public abstract class BaseAnimator {
    public abstract void playOn(View view);
}
