/*
 * Pit stop that keeps the callback itself, hands the call to a WaitForPermissionRequestKtImpl and
 * then starts that child's wait with waitPermissionRequest. interrupt stops the base state first
 * and then the child.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.WaitForPermissionRequestImpl;
import com.elsanix.library.pitstop.core.WaitForPermissionRequestKtImpl;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

/**
 * Holds the call until no permission request is pending.
 */
@APitStopTarget(vvalue = R.string.pitstop_wait_for_permission_request)
public final class WaitForPermissionRequest extends BasePitStop {

    private final WaitForPermissionRequestKtImpl child;
    // The child keeps the callback only weakly, so this stop holds it.
    private Runnable callback;

    public WaitForPermissionRequest() {
        child = new WaitForPermissionRequestKtImpl();
    }

    @Override
    public void takeControl(final Integer id, final Context context, final Object source, final Runnable callback, final ObjectsArray args) {
        this.callback = callback;
        // The child gets the call's arguments before waitPermissionRequest is called on it, and
        // the cast needs the child to also be a WaitForPermissionRequestImpl, or it throws
        // ClassCastException.
        child.takeControl(id, context, source, callback, args);
        ((WaitForPermissionRequestImpl) child).waitPermissionRequest();
    }

    @Override
    public void interrupt() {
        super.interrupt();
        child.interrupt();
    }
}
