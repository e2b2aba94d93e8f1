/*
 * An around-advice closure for destroy. run ignores its args, passes state[0] as the proxy and
 * state[1] as the join point to destroyImpl, and returns null.
 */
package com.elsanix.library.view.ads.controller;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MoPubBannerProxy$DestroyClosure extends AroundClosure {
    public MoPubBannerProxy$DestroyClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MoPubBannerProxy.destroyImpl((MoPubBannerProxy) state[0], (JoinPoint) state[1]);
        return null;
    }
}
