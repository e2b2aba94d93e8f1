/*
 * Holds the receiver, attribute map and join point captured in updateUserAttrs, so the around
 * advice can run updateUserAttrs_aroundBody2 through run().
 */
package com.elsanix.library.receivers.location;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GpsLocationReceiver$AjcClosure3 extends AroundClosure {
    public GpsLocationReceiver$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order must match the array built in updateUserAttrs. The result is always null
        // because the body is void.
        GpsLocationReceiver.updateUserAttrs_aroundBody2((GpsLocationReceiver) state[0], (Map) state[1], (JoinPoint) state[2]);
        return null;
    }
}
