/*
 * Closure that MainThreadAspect runs to execute OneTimeLoginCallback's error body; it unpacks the
 * state array as callback, exception and join point and returns null because the body is void.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OneTimeLoginOnErrorClosure extends AroundClosure {
    public OneTimeLoginOnErrorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OneTimeLoginCallback.showConnectivityError((OneTimeLoginCallback) state[0], (Exception) state[1], (JoinPoint) state[2]);
        return null;
    }
}
