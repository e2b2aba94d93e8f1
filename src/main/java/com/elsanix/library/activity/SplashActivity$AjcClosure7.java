/*
 * Lets around advice proceed into SplashActivity.openWithPayload_aroundBody6: the three state
 * slots are cast in stored order and run's args are ignored, so the payload passed on is always
 * the one captured; the result is always null.
 */
package com.elsanix.library.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import com.elsanix.library.model.OpenPayload;

/**
 * The around closure for openWithPayload; state holds the activity, payload and the join point.
 */
public class SplashActivity$AjcClosure7 extends AroundClosure {
    public SplashActivity$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SplashActivity.openWithPayload_aroundBody6((SplashActivity) state[0], (OpenPayload) state[1], (JoinPoint) state[2]);
        return null;
    }
}
