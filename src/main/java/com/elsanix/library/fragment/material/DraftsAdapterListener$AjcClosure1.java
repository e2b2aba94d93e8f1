/*
 * AspectJ around closure for adActionBarBackground_aroundBody0. Its state holds two
 * DraftsAdapterListener entries followed by the join point, and run returns the body's result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DraftsAdapterListener$AjcClosure1 extends AroundClosure {
    public DraftsAdapterListener$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return DraftsAdapterListener.adActionBarBackground_aroundBody0((DraftsAdapterListener) state[0], (DraftsAdapterListener) state[1], (JoinPoint) state[2]);
    }
}
