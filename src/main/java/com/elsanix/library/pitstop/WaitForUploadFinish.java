package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.CraigslistApplication;
import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.model.ImageRequestSequence;
import com.elsanix.library.model.ImageRequestSequence_;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.AMainThread;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

@APitStopTarget(vvalue = R.string.pitstop_wait_for_upload_finish)
public class WaitForUploadFinish extends BasePitStop{
    /**
     * Limit in milliseconds: 40 seconds, or about 80 polls at 500 ms each.
     */
    private static final int TIMEOUT = 40000;

    private ImageRequestSequence requestSequence;

    @ABackground
    @Override
    public void takeControl(Integer id, Context context, Object source, Runnable callback, final ObjectsArray args) {
        super.takeControl(id, context, source, callback, args);
        final long startTime = System.currentTimeMillis();
        long elapsedTime = 0;

        // Poll until the upload ends or the timeout is reached
        while (isUploadRunning() && elapsedTime < TIMEOUT) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early with elapsedTime still under TIMEOUT, so no
                // error is reported.
                break;
            }
            elapsedTime = System.currentTimeMillis() - startTime;
        }

        // Only a wait that ran out of time reports an error to the sequence.
        if (elapsedTime >= TIMEOUT) {
            getRequestSequence().onCatchError();
        }

        // The callback runs in every case: finished, timed out or interrupted.
        runOnUiThread(callback);
    }

    @AMainThread
    private void runOnUiThread(Runnable runnable) {
        runnable.run();
    }

    /**
     * Fetched once on first use and cached in the field.
     */
    private ImageRequestSequence getRequestSequence() {
        if (requestSequence == null) {
            CraigslistApplication application = CraigslistApplication_.getInstance();
            requestSequence = ImageRequestSequence_.getInstance_(application);
        }
        return requestSequence;
    }

    private boolean isUploadRunning() {
        return getRequestSequence().isUploadRunning();
    }
}
