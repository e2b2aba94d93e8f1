package com.elsanix.library.manager;

import com.elsanix.library.R;
import com.elsanix.library.common.Prefs;
import com.elsanix.library.model.ContentSourceTaskStatus;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.utils.common.helpers.Logger;

import java.lang.ref.WeakReference;

@AReceiver(vvalue = R.string.receiver_content_task_listener)
final public class MoPubRulesChecker {

    private final static String TAG = MoPubRulesChecker.class.getSimpleName();

    // Read through the field accessor aspect
    @AFieldAccessor(vvalue = R.string.field_content_source_task_status, weakReference = false)
    private Object status;

    /**
     * Callbacks are held weakly so this checker never keeps the caller's callbacks alive; a
     * collected callback is skipped.
     */
    private WeakReference<Runnable> showRef;
    private WeakReference<Runnable> hideRef;

    public MoPubRulesChecker() {
    }

    /**
     * After cancel, status changes run nothing until check is called again.
     */
    public void cancel() {
        showRef = null;
        hideRef = null;
    }

    /**
     * A null argument keeps the callback stored earlier instead of clearing it. Then evaluates the
     * current status at once.
     */
    public void check(Runnable show, Runnable hide) {
        if (show != null) {
            showRef = new WeakReference<>(show);
        }
        if (hide != null) {
            hideRef = new WeakReference<>(hide);
        }
        onStatusChanged(this, (ContentSourceTaskStatus) status);
    }

    public void onStatusChanged(Object signal,
                                ContentSourceTaskStatus status) {
        if (VelvetroApplication.DEBUG) {
            Logger.d(TAG, "MoPubRulesChecker.onStatusChanged: status = " + status);
        }
        // Only FINISHED runs a callback; any other status, including null, does nothing.
        if (ContentSourceTaskStatus.FINISHED == status) {
            boolean disableAds = Prefs.getInstance().getUserPreferences().disableAds().get();
            if (VelvetroApplication.DEBUG) {
                Logger.d(TAG, "MoPubRulesChecker.check: disableAds = " + disableAds);
            }

            Runnable show = null;
            Runnable hide = null;
            if (hideRef != null) {
                hide = hideRef.get();
            }
            if (showRef != null) {
                show = showRef.get();
            }

            if (disableAds) {
                if (hide != null) {
                    hide.run();
                }
            } else {
                if (show != null) {
                    show.run();
                }
            }
        }
    }

}
