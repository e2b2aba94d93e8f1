/*
 * Holds the dialog, the activity and the join point in state slots 0, 1 and 2; that order must
 * match the casts in run. The around advice decides whether and when run executes, and run always
 * returns null.
 */
package com.elsanix.library.dialog;

/**
 * Around-advice closure for purchaseGoogleSubscriptionYear; run replays the original body with the stored dialog, activity and
 * join point.
 */
public class LimitsDialog$AjcClosure1 extends org.aspectj.runtime.internal.AroundClosure {
    public LimitsDialog$AjcClosure1(java.lang.Object[] args) { super(args); }

    @Override
    public Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        LimitsDialog.purchaseGoogleSubscriptionYear_aroundBody0((LimitsDialog) state[0], (android.app.Activity) state[1], (org.aspectj.lang.JoinPoint) state[2]);
        return null;
    }
}
