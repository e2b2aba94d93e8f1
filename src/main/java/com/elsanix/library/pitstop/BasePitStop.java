/*
 * Holds the state shared by pit stops: takeControl records the id it is given, and interrupt logs
 * that id in debug builds and sets the flag that isInterrupted reports. The shown subclasses call
 * super.takeControl first, so hasId and getId see the id before their own logic runs.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.aspects.interfaces.PitStopAccessor;
import com.velvetro.utils.common.helpers.Logger;

public abstract class BasePitStop implements PitStopAccessor {
    private static final String TAG = BasePitStop.class.getSimpleName();
    private Integer id;
    private boolean interrupted;

    public boolean isInterrupted() {
        return interrupted;
    }

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        this.id = id;
    }

    @Override
    public void interrupt() {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, getId() + " pitstop was interrupted");
        }
        // Nothing in this class clears the flag, so an interrupted instance stays interrupted.
        interrupted = true;
    }

    protected boolean hasId() {
        return id != null;
    }

    protected Integer getId() {
        return id;
    }
}
