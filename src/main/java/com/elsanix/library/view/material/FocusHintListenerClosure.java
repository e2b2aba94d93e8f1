/*
 * Carries the state array from FocusHintListener.setHintDelay and, when run, unpacks its three
 * entries by position to call applyHintDelay.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FocusHintListenerClosure extends AroundClosure {

    public FocusHintListenerClosure(Object[] variables) {
        super(variables);
    }

    public Object run(Object[] args) {
        Object[] state = ((Object[])this.state);

        // Entry order must match the array built in setHintDelay: listener, hint, join point.
        FocusHintListener.applyHintDelay((FocusHintListener) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
