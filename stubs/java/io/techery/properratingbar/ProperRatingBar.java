// Stand-in for ProperRatingBar: only what the app calls.
package io.techery.properratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five tappable stars, starting at 3. Tapping star i gives rating i + 1.
 */
public class ProperRatingBar extends LinearLayout {
    private static final int TOTAL = 5;
    private static final int SELECTED_COLOR = 0xffffb300;
    private static final int NORMAL_COLOR = 0xffcccccc;

    private int mRating = 3;
    private RatingListener mListener;

    public ProperRatingBar(Context context) {
        this(context, null);
    }

    public ProperRatingBar(Context context, AttributeSet attrs) {
        // The attributes only go to the LinearLayout, so the star count and starting rating stay
        // fixed here, while the library reads both from attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TOTAL; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            final int rating = i + 1;
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setRating(rating);
                    if (mListener != null) {
                        mListener.onRatePicked(ProperRatingBar.this);
                    }
                }
            });
            addView(star);
        }
        setRating(mRating);
    }

    public int getRating() {
        return mRating;
    }

    /** Kept within 0..5. */
    public void setRating(int rating) {
        mRating = Math.max(0, Math.min(TOTAL, rating));
        for (int i = 0; i < TOTAL; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < mRating ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    public void setListener(RatingListener listener) {
        mListener = listener;
    }
}
