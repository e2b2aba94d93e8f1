/*
 * Carries a call from the background aspect's around advice into the public shareThisApp body,
 * passing the receiver, sender and join point from its state array.
 */
package com.elsanix.library.receivers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareReceiver$AjcClosure3 extends AroundClosure {
    public ShareReceiver$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        ShareReceiver.shareThisApp_aroundBody2((ShareReceiver) this.state[0], this.state[1], joinPoint);
        return null;
    }
}
