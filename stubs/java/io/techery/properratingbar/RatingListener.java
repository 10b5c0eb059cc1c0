// Stand-in for ProperRatingBar's RatingListener: only what the app calls.
package io.techery.properratingbar;

public interface RatingListener {
    /** The user tapped a star; bar.getRating() is the new rating. */
    void onRatePicked(ProperRatingBar bar);
}
