/*
 * Delays a pit-stop continuation until the toolbar view with id compatible_toolbar is no longer
 * visible in the given activity. takeControl keeps the context weakly and the continuation in a
 * field. If the toolbar is visible it hands off to a polling loop; otherwise the continuation runs
 * at once. executeMethod is the single place the stored continuation is run and then cleared.
 */
package com.elsanix.library.pitstop.core;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.BasePitStop;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.classes.ObjectsArray;

import java.lang.ref.WeakReference;

public final class WaitForCompatibleActionBarGoneStateJavaImpl extends BasePitStop {

    /**
     * Held weakly so this pit stop does not keep the activity alive; a cleared reference reads as
     * "toolbar not visible", which releases the wait.
     */
    private WeakReference<Context> contextRef;
    private Runnable callback;

    @Override
    public void takeControl(
            Integer pitstopThreadId,
            final Context context,
            Object pitStopConfig,
            Runnable currentPitStopRunnable,
            ObjectsArray originalArguments) {
        super.takeControl(pitstopThreadId, context, pitStopConfig, currentPitStopRunnable, originalArguments);
        contextRef = new WeakReference<>(context);
        callback = currentPitStopRunnable;
        final boolean isCompatibleActionBarVisible = isCompatibleActionBarVisible();
        // The check happens once here, so a toolbar that is already hidden costs no polling at
        // all.
        if (isCompatibleActionBarVisible) {
            waitForForthcomingAction();
        } else {
            currentPitStopRunnable.run();
        }
    }

    private boolean isCompatibleActionBarVisible() {
        final Context context = contextRef != null ? contextRef.get() : null;
        if (null == context) {
            return false;
        }
        // Precondition: the context must be an AppCompatActivity, otherwise this cast throws
        // ClassCastException.
        final View compatibleActionBar = ((AppCompatActivity) context).findViewById(
                R.id.compatible_toolbar);
        if (null == compatibleActionBar) {
            return false;
        }
        return View.VISIBLE == compatibleActionBar.getVisibility();
    }

    @ABackground
    private void waitForForthcomingAction() {
        // Spins with Thread.yield and no sleep; the loop ends when the view is hidden, removed
        // from the layout, or the activity has been collected.
        while (isCompatibleActionBarVisible()) {
            Thread.yield();
        }
        executeMethod();
    }

    @AMainThread
    public void executeMethod() {
        if (callback != null) {
            callback.run();
            // Clearing after the run means a second executeMethod call does nothing until
            // takeControl stores a new continuation.
            callback = null;
        }
    }
}
