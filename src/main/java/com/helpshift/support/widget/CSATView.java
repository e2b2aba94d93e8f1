/*
 * Listens to its own rating changes and forwards each rating the user makes to a CSATListener,
 * rounded to a whole number, with no feedback text.
 */
package com.helpshift.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** The satisfaction rating in the conversation footer; a rating is sent as soon as it is given. */
public class CSATView extends RatingBar implements RatingBar.OnRatingBarChangeListener {
    private CSATListener listener;

    public CSATView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRatingBarChangeListener(this);
    }

    public void setCSATListener(CSATListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser skips ratings set from code, and with no listener set the rating is dropped.
        // Math.round turns 3.5 into 4.
        if (fromUser && listener != null) {
            listener.sendCSATSurvey(Math.round(rating), null);
        }
    }

    public interface CSATListener {
        void sendCSATSurvey(int rating, String feedback);
    }
}
