package com.elsanix.library.receivers;

import com.elsanix.library.R;
import com.velvetro.aspects.annotations.AReceiver;

/**
 * Forwards progress show and hide calls to one listener, which owns the actual UI.
 */
@AReceiver(vvalue = R.string.receiver_progress_bar_activator)
public final class ProgressBarActivator {
    private OnActionistener listener;

    public ProgressBarActivator() {

    }

    public OnActionistener getListener() {
        return listener;
    }

    public void setListener(OnActionistener listener) {
        this.listener = listener;
    }

    public interface OnActionistener {

        void showProgress();

        void hideProgress();

        void showProgressDialog();

        void hideProgressDialog();
    }

    /**
     * Each call is a no-op without a listener, so show and hide pairs may be unbalanced if the
     * listener is set between them.
     */
    public void showProgress(Object sender) {
        if (getListener() != null) {
            getListener().showProgress();
        }
    }

    public void hideProgress(Object sender) {
        if (getListener() != null) {
            getListener().hideProgress();
        }
    }

    public void showProgressDialog(Object sender) {
        if (getListener() != null) {
            getListener().showProgressDialog();
        }
    }

    public void hideProgressDialog(Object sender) {
        if (getListener() != null) {
            getListener().hideProgressDialog();
        }
    }
}
