/*
 * AspectJ around closure for WaitForPassword.attachCallback: run takes the WaitForPassword, the
 * Runnable and the JoinPoint from state slots 0 to 2, calls attachCallback_aroundBody0 with them
 * and returns null.
 */
package com.elsanix.library.pitstop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WaitForPassword$AjcClosure1 extends AroundClosure {

    public WaitForPassword$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WaitForPassword.attachCallback_aroundBody0((WaitForPassword) state[0], (Runnable) state[1], (JoinPoint) state[2]);
        return null;
    }
}
