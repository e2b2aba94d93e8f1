/*
 * Forwards each takeControl call, with its arguments unchanged, to an implementation object
 * created once in the constructor.
 */
package com.elsanix.library.pitstop;

import android.content.Context;

import com.elsanix.library.R;
import com.elsanix.library.pitstop.core.WaitForCompatibleActionBarGoneStateKtImpl;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;

@APitStopTarget(vvalue = R.string.pitstop_wait_for_compatible_action_bar_gone_state)
public class WaitForCompatibleActionBarGoneState extends BasePitStop {

    private final BasePitStop child;

    public WaitForCompatibleActionBarGoneState() {
        child = new WaitForCompatibleActionBarGoneStateKtImpl();
    }

    @Override
    public void takeControl(final Integer id, final Context context, final Object source, final Runnable callback, final ObjectsArray args) {
        // super.takeControl is not called here, so any base setup happens only inside the
        // delegate.
        child.takeControl(id, context, source, callback, args);
    }
}
