/*
 * Waits on a worker thread until a ContentView passed among the intercepted call's arguments
 * reports itself available, then calls its onAvailable method. takeControl picks the view out of
 * the arguments and keeps it weakly. A low-priority thread then polls the view every 200 ms. The
 * loop stops early if the pit stop is interrupted or the session ends. It also stops if the view
 * has been garbage-collected, and in those cases the view is not notified.
 */
package com.elsanix.library.pitstop.core;

import android.content.Context;

import com.elsanix.library.async.LowPriorityThread;
import com.elsanix.library.interfaces.ContentView;
import com.elsanix.library.model.SessionDependentRunnable;
import com.elsanix.library.pitstop.BasePitStop;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.AMainThreadTaskId;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;

public final class WaitForFragmentContentViewJavaImpl extends BasePitStop {

    private static final String TAG = WaitForFragmentContentViewJavaImpl.class.getSimpleName();
    /**
     * Weak so the polling thread never keeps a discarded fragment view alive; getContentView
     * returns null once it is collected.
     */
    private WeakReference<ContentView> contentViewRef;

    private ContentView getContentView() {
        return contentViewRef != null ? contentViewRef.get() : null;
    }

    @Override
    public void takeControl(
            Integer pitstopThreadId,
            Context context,
            Object pitStopConfig,
            Runnable currentPitStopRunnable,
            ObjectsArray originalArguments) {
        super.takeControl(pitstopThreadId, context, pitStopConfig, currentPitStopRunnable, originalArguments);
        final Object[] arguments = originalArguments != null ? originalArguments.getItems() : null;
        ContentView contentView = null;
        if (arguments != null) {
            // Only the first ContentView argument is used; later ones are ignored.
            for (final Object argument : arguments) {
                if (argument instanceof ContentView) {
                    contentView = (ContentView) argument;
                    contentViewRef = new WeakReference<>(contentView);
                    break;
                }
            }
        }
        // With no ContentView among the arguments, no thread is started and nothing further
        // happens for this call.
        if (null == contentView) {
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "ContentView is null");
            }
            return;
        }
        new LowPriorityThread(new SessionDependentRunnable() {

            @Override
            public void run() {
                ContentView runnableContentView;
                while (true) {
                    // Checked on every pass before the view is read, so an interrupt or session
                    // end is noticed within one 200 ms sleep.
                    if (WaitForFragmentContentViewJavaImpl.this.isInterrupted() || isSessionEnded()) {
                        runnableContentView = null;
                        break;
                    }
                    runnableContentView = getContentView();
                    // A null view (collected) and an available view both leave the loop; the null
                    // check after the loop tells them apart.
                    if (runnableContentView != null && !runnableContentView.isAvailable()) {
                        try {
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.e(TAG, null, e);
                            }
                        }
                    } else {
                        break;
                    }
                }
                if (runnableContentView != null) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "ContentView is visible now. Execute postponed action. " + runnableContentView);
                    }
                    // The view's id is passed as the task id argument of onAvailable.
                    onAvailable(runnableContentView.id(), runnableContentView);
                } else {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d(TAG, "ContentView is dead in the end");
                    }
                }
            }
        }).start();
    }

    @AMainThread
    private static void onAvailable(@AMainThreadTaskId int taskId, ContentView contentView) {
        contentView.onAvailable();
    }
}
