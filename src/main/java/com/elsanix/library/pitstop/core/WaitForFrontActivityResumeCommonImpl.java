package com.elsanix.library.pitstop.core;

import android.app.Activity;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.classes.ActivityStateType;

/**
 * Exposes the front activity and its state from static fields that are filled through field
 * accessors.
 */
public final class WaitForFrontActivityResumeCommonImpl {

    @AFieldAccessor(vvalue = R.string.field_front_activity_state)
    private static Object frontActivityState;
    @AFieldAccessor(vvalue = R.string.field_front_activity)
    private static Object frontActivity;

    public static ActivityStateType getFrontActivityState() {
        // Unchecked casts: a value of another type throws ClassCastException; an unset field
        // returns null.
        return (ActivityStateType) frontActivityState;
    }

    public static Activity getFrontActivity() {
        return (Activity) frontActivity;
    }
}
