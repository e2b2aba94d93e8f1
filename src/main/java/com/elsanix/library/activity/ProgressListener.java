/*
 * Handles ProgressBarActivator callbacks for a RecallActivity. The inline progress bar is faded in
 * over 150 ms or set to GONE, and the dialog callbacks go to DialogsManager. Both inline methods
 * return early when Compatibility.isActivityAlive rejects the activity or the activity has no
 * progress bar, so late or early callbacks change nothing.
 */
package com.elsanix.library.activity;

import android.view.View;

import com.elsanix.library.manager.DialogsManager;
import com.elsanix.library.receivers.ProgressBarActivator;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.common.Animations;
import com.velvetro.utils.common.device.Compatibility;

class ProgressListener implements ProgressBarActivator.OnActionistener {

    final RecallActivity activity;

    ProgressListener(final RecallActivity activity) {
        this.activity = activity;
    }

    @AMainThread
    @Override
    public void showProgress() {
        if (!Compatibility.isActivityAlive(activity)) {
            return;
        }
        if (activity.getProgress() != null) {
            // FadeInEndAction is chained on the started animation and sets the bar VISIBLE through
            // the same activity reference.
            Animations.fadeInViews(150L, activity.getProgress()).start().before(new FadeInEndAction(ProgressListener.this));
        }
    }

    @AMainThread
    @Override
    public void hideProgress() {
        if (!Compatibility.isActivityAlive(activity)) {
            return;
        }
        if (activity.getProgress() != null) {
            activity.getProgress().setVisibility(View.GONE);
        }
    }

    @AMainThread
    @Override
    public void showProgressDialog() {
        DialogsManager.showProgressDialog();
    }

    @AMainThread
    @Override
    public void hideProgressDialog() {
        DialogsManager.dismissProgressDialog();
    }
}
