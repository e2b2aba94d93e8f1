/*
 * Callback object that PitStopAspect's around-hook invokes to run the body of proceed. It ignores
 * the args parameter of run and uses its stored state, with the processor at index 0 and the join
 * point at index 1. It always returns null.
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SwrvePushNotificationPayloadProcessor$AjcClosure5 extends AroundClosure {

    public SwrvePushNotificationPayloadProcessor$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SwrvePushNotificationPayloadProcessor.proceed_aroundBody4((SwrvePushNotificationPayloadProcessor) state[0], (JoinPoint) state[1]);
        return null;
    }
}
