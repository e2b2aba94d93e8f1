/*
 * Maps each MRAID forceOrientation value to the ActivityInfo screen-orientation constant an
 * activity can be set to; the constant names are lowercase, so valueOf needs the exact lowercase
 * string.
 */
package com.openx.view.plugplay.mraid.methods.orientation;

import android.content.pm.ActivityInfo;

/** MRAID orientation properties. */
public class OrientationProperties {
    public enum ForceOrientation {
        none(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED),
        portrait(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
        landscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        private final int activityOrientation;

        ForceOrientation(int activityOrientation) {
            this.activityOrientation = activityOrientation;
        }

        public int getActivityOrientation() {
            return activityOrientation;
        }
    }
}
