/*
 * Carries a call from the main-thread aspect's around advice into the share body, passing the
 * receiver, text, title and join point from its state array.
 */
package com.elsanix.library.receivers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareReceiver$AjcClosure7 extends AroundClosure {
    public ShareReceiver$AjcClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        JoinPoint joinPoint = (JoinPoint) this.state[3];
        ShareReceiver.share_aroundBody6((ShareReceiver) this.state[0], (String) this.state[1], (String) this.state[2], joinPoint);
        return null;
    }
}
