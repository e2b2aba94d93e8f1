/*
 * The sender in slot 1 is passed on uncast as a plain Object. Slot 0 must hold a RateThisApp or
 * the cast throws ClassCastException, and run returns null whatever the body does.
 */
package com.elsanix.library.receivers;

/**
 * Around-advice closure for rateThisApp; run replays the original body with the stored receiver,
 * sender and join point.
 */
public class RateThisApp$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public RateThisApp$AjcClosure1(java.lang.Object[] args) { super(args); }

    @Override
    public Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        RateThisApp.rateThisApp_aroundBody0((RateThisApp) state[0], state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
