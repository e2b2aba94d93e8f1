/*
 * Pit stop that delegates to a WaitForFrontActivityResumeKtImpl built in the constructor;
 * takeControl forwards the id, context, source, callback and args unchanged, so the child decides
 * when the callback runs.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.WaitForFrontActivityResumeKtImpl;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Waits until the front activity is the alive main activity, so dialogs open over it.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_front_activity_resume)
public final class WaitForFrontActivityResume extends BasePitStop {

    private final BasePitStop child;

    public WaitForFrontActivityResume() {
        child = new WaitForFrontActivityResumeKtImpl();
    }

    @Override
    public void takeControl(final Integer id, final Context context, final Object source, final Runnable callback, final ObjectsArray args) {
        child.takeControl(id, context, source, callback, args);
    }

    @Override
    public void interrupt() {
        // The base interrupt runs first, then the child's, which stops whatever wait the child has
        // running.
        super.interrupt();
        child.interrupt();
    }
}
