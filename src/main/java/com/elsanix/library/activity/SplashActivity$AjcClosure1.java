/*
 * Lets the around advice on waitForPurchaseResponse proceed: run ignores its args and calls
 * waitForPurchaseResponse_aroundBody0 with the activity in state[0] and the join point in
 * state[1].
 */
package com.elsanix.library.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around closure for waitForPurchaseResponse; state holds the activity and the join point.
 */
public class SplashActivity$AjcClosure1 extends AroundClosure {
    public SplashActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SplashActivity.waitForPurchaseResponse_aroundBody0((SplashActivity) state[0], (JoinPoint) state[1]);
        // Always null: anything the body call gives is discarded, and the advice receives null as
        // the proceed result.
        return null;
    }
}
