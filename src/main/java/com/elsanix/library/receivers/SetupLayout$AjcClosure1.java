/*
 * Forwards a closure call to SetupLayout's first accessor for homeAsUpIndicatorDrawable, using the
 * state array's two SetupLayout entries and its join point.
 */
package com.elsanix.library.receivers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SetupLayout$AjcClosure1 extends AroundClosure {
    public SetupLayout$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        return SetupLayout.homeAsUpIndicatorDrawable_aroundBody0((SetupLayout) this.state[0], (SetupLayout) this.state[1], joinPoint);
    }
}
