/*
 * Builds the prohibited-post notice text with tappable ranges that log an analytics event and open
 * the prohibited or recall screen. Each span holds its activity weakly and starts the screen only
 * if that activity is still alive when tapped.
 */
package com.elsanix.library.manager;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.activity.ProhibitedActivity_;
import com.elsanix.library.activity.RecallActivity_;
import com.elsanix.library.analytics.AllAnalyticsServices;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.managers.ResourcesManager;

import java.lang.ref.WeakReference;

public class SpannablesFactory {

    public static Spannable prohibitedWithRecallSpannable(Activity activity, boolean withRecall) {
        // The two texts are different resources; only the recall text gets the second span.
        int resId = withRecall ? R.string.fragment_post_prohibited_recall_text : R.string.fragment_post_prohibited_text;
        String prohibitedText = ResourcesManager.getInstance(activity).getString(resId);
        Spannable prohibitedSpannable = new SpannableStringBuilder(prohibitedText);
        ClickableSpan cs1 = new ClickableSpanEx(activity) {
            @Override
            public void onClick(View widget) {
                AllAnalyticsServices.getInstance().prohibitedTapped();

                Activity activity = getActivity();
                if (Compatibility.isActivityAlive(activity)) {
                    ProhibitedActivity_.intent(activity)
                            .start();
                }
            }
        };

        // Links characters 4 to 13 (end 14 exclusive); the offsets are fixed, so the text must be
        // at least 14 characters long or setSpan throws IndexOutOfBoundsException.
        prohibitedSpannable.setSpan(cs1, 4, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (withRecall) {
            ClickableSpan cs2 = new ClickableSpanEx(activity) {
                @Override
                public void onClick(View widget) {
                    AllAnalyticsServices.getInstance().recallTapped();

                    Activity activity = getActivity();
                    if (Compatibility.isActivityAlive(activity)) {
                        RecallActivity_.intent(activity)
                                .start();
                    }
                }
            };
            // Links characters 24 to 41; the recall text must be at least 42 characters long.
            prohibitedSpannable.setSpan(cs2, 24, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return prohibitedSpannable;
    }

    /**
     * The weak reference keeps the span, which lives as long as the text, from holding the
     * activity.
     */
    private static abstract class ClickableSpanEx extends ClickableSpan {

        private final WeakReference<Activity> activityRef;

        public Activity getActivity() {
            return activityRef != null ? activityRef.get() : null;
        }

        public ClickableSpanEx(Activity activity) {
            // A null activity gives a reference whose get returns null, so a tap then only logs
            // the analytics event.
            activityRef = new WeakReference<>(activity);
        }
    }
}
