/*
 * Contract for handing an id, context, instance, delayed runnable and arguments to an implementer,
 * then interrupting it.
 */
package com.velvetro.aspects.interfaces;

import android.content.Context;

import com.velvetro.aspects.classes.ObjectsArray;

public interface PitStopAccessor {
    void takeControl(Integer id, Context context, Object aInstance, Runnable messageDelayedRunnable, ObjectsArray args);
    void interrupt();
}
