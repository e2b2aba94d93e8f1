/*
 * Lets around advice proceed into SplashActivity.waitForSessionNumber_aroundBody2: run ignores the
 * args it is handed and casts the state array in the order it was stored at construction, so
 * proceeding with other arguments changes nothing, and it always returns null.
 */
package com.elsanix.library.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import com.elsanix.library.interfaces.ObjectChecker;

/**
 * The around closure for waitForSessionNumber; state holds the activity, checker and the join point.
 */
public class SplashActivity$AjcClosure3 extends AroundClosure {
    public SplashActivity$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SplashActivity.waitForSessionNumber_aroundBody2((SplashActivity) state[0], (ObjectChecker) state[1], (JoinPoint) state[2]);
        return null;
    }
}
