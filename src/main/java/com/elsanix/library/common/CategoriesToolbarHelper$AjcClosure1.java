/*
 * Lets around advice on mainFontColor resume the real body later: the constructor stores the
 * packed arguments as state, and run() unpacks them and calls the body directly.
 */
package com.elsanix.library.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Holds the arguments of one mainFontColor read: the caller, the target and the join point, in that
 * order.
 */
public class CategoriesToolbarHelper$AjcClosure1 extends AroundClosure {
    public CategoriesToolbarHelper$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored and only the stored state is used. The body returns a
        // primitive int, so Conversions.intObject boxes it to fit run()'s Object return. A state
        // array packed in another order makes these casts throw ClassCastException.
        return Conversions.intObject(CategoriesToolbarHelper.mainFontColor_aroundBody0((CategoriesToolbarHelper) state[0], (CategoriesToolbarHelper) state[1], (JoinPoint) state[2]));
    }
}
