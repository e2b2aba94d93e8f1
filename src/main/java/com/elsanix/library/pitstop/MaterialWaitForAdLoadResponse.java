/*
 * Takes the first Ad in the call's arguments and starts a MaterialWaitForAdLoadResponseLPT job.
 * The job reads the Ad and the callback, and shows toasts, through the interface this class
 * implements. interrupt cancels the job, and releaseResources drops the callback and job.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.model.Ad;
import com.elsanix.library.pitstop.core.threads.MaterialWaitForAdLoadResponseLPT;
import com.elsanix.library.pitstop.core.threads.MaterialWaitForAdLoadResponseLPTI;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.utils.common.managers.ToastManager;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/**
 * Holds the call until the Ad among its arguments has loaded, at most 5 s, telling the user
 * while it waits and when it gives up.
 */
@APitStopTarget(vvalue = R.string.pitstop_material_wait_for_ad_load_response)
public final class MaterialWaitForAdLoadResponse extends BasePitStop implements MaterialWaitForAdLoadResponseLPTI {
    private static final String TAG = MaterialWaitForAdLoadResponse.class.getSimpleName();

    private Ad ad;
    private Runnable callback;
    private Job job;

    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        // Only the first Ad is kept. If there is none, this call does not set ad.
        for (Object item : args.getItems()) {
            if (item instanceof Ad) {
                ad = (Ad) item;
                break;
            }
        }
        this.callback = callback;
        // The callback is stored before the job starts, so the job can read it right away.
        job = new MaterialWaitForAdLoadResponseLPT(this).start();
    }

    @Override
    public void interrupt() {
        super.interrupt();
        // The job is null before takeControl and after releaseResources, so interrupt at those
        // times only does the base work.
        if (job != null) {
            job.cancel(new CancellationException(TAG + " was canceled"));
        }
    }

    @Override
    public Ad getAd() {
        return ad;
    }

    @Override
    public void showShortToastMessage(int id) {
        ToastManager.getInstance().showToast(id);
    }

    @Override
    public Runnable getCallback() {
        return callback;
    }

    @Override
    public void releaseResources() {
        // The ad reference is kept here; only the callback and job are dropped.
        callback = null;
        job = null;
    }
}
