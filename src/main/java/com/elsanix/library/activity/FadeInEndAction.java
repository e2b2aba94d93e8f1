/*
 * Makes the owning activity's progress bar visible when run; ProgressListener passes it to the
 * fade-in animation chain.
 */
package com.elsanix.library.activity;

import android.view.View;

class FadeInEndAction implements Runnable {
    final ProgressListener listener;

    FadeInEndAction(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.getProgress().setVisibility(View.VISIBLE);
    }
}
