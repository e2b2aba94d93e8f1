/*
 * Pit stop that owns one WaitForFragmentContentViewKtImpl, made in the constructor, and hands it
 * every takeControl call with all five arguments unchanged, so the waiting and the callback are
 * the child's work.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.WaitForFragmentContentViewKtImpl;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Waits until the ContentView among the call's arguments is available.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_fragment_content_view)
public final class WaitForFragmentContentView extends BasePitStop {

    private final BasePitStop child;

    public WaitForFragmentContentView() {
        child = new WaitForFragmentContentViewKtImpl();
    }

    @Override
    public void takeControl(final Integer id, final Context context, final Object source, final Runnable callback, final ObjectsArray args) {
        child.takeControl(id, context, source, callback, args);
    }

    @Override
    public void interrupt() {
        // The base class's interrupt runs first, then the child's, so this stop and the child it
        // drives are both stopped.
        super.interrupt();
        child.interrupt();
    }
}
