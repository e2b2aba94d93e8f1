/*
 * Lets around advice proceed into SplashActivity.acknowledge_aroundBody8: the two String slots go
 * to the call in the order they were stored, run's args are never read, and the result is always
 * null.
 */
package com.elsanix.library.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around closure for acknowledge; state holds the activity, campaignId, notificationId and the join point.
 */
public class SplashActivity$AjcClosure9 extends AroundClosure {
    public SplashActivity$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SplashActivity.acknowledge_aroundBody8((SplashActivity) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        return null;
    }
}
