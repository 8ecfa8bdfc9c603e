// Stand-in for SimpleRatingBar's ScaleRatingBar: the platform RatingBar, whose getRating/setRating
// the app uses (set numStars, stepSize and isIndicator with the android: attributes).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Unlike the library's LinearLayout-based bar.
 */
public class ScaleRatingBar extends RatingBar {

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
