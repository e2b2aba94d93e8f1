/*
 * AspectJ around closure for WaitForUploadFinish.runOnUiThread: run takes the receiver, the
 * Runnable and the JoinPoint from state slots 0 to 2, calls runOnUiThread_aroundBody2 and returns
 * null.
 */
package com.elsanix.library.pitstop;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WaitForUploadFinish$AjcClosure3 extends AroundClosure {

    public WaitForUploadFinish$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        WaitForUploadFinish.runOnUiThread_aroundBody2((WaitForUploadFinish) state[0], (Runnable) state[1], (JoinPoint) state[2]);
        return null;
    }
}
