/*
 * Holds the receiver, context and join point captured in onReceiveIsOn, so the around advice can
 * run onReceiveIsOn_aroundBody0 later through run().
 */
package com.elsanix.library.receivers.location;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GpsLocationReceiver$AjcClosure1 extends AroundClosure {
    public GpsLocationReceiver$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The run() arguments are ignored. The slots are read from state in the order
        // onReceiveIsOn stored them: receiver, context, then join point.
        GpsLocationReceiver.onReceiveIsOn_aroundBody0((GpsLocationReceiver) state[0], (Context) state[1], (JoinPoint) state[2]);
        return null;
    }
}
