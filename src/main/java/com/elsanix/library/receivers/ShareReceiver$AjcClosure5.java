/*
 * Carries a call from the background aspect's around advice into the private shareThisApp body,
 * passing the receiver and join point from its state array.
 */
package com.elsanix.library.receivers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareReceiver$AjcClosure5 extends AroundClosure {
    public ShareReceiver$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        JoinPoint joinPoint = (JoinPoint) this.state[1];
        ShareReceiver.shareThisApp_aroundBody4((ShareReceiver) this.state[0], joinPoint);
        return null;
    }
}
