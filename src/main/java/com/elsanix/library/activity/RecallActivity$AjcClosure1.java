/*
 * Lets the around advice on showWebPage proceed: run ignores its args and calls
 * showWebPage_aroundBody0 with the activity in state[0] and the join point in state[1].
 */
package com.elsanix.library.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around closure for showWebPage; state holds the activity and the join point.
 */
public class RecallActivity$AjcClosure1 extends AroundClosure {
    public RecallActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts fix the order of the state array; swapping the two entries would throw
        // ClassCastException.
        return RecallActivity.showWebPage_aroundBody0((RecallActivity) state[0], (JoinPoint) state[1]);
    }
}
