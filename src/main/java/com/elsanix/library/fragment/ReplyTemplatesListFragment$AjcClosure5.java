/*
 * AspectJ around closure: keeps the constructor's array as its state and, on run, passes the
 * fragment and join point to showMaterialAdPageBack_aroundBody4, returning its result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyTemplatesListFragment$AjcClosure5 extends AroundClosure {
    public ReplyTemplatesListFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return ReplyTemplatesListFragment.showMaterialAdPageBack_aroundBody4((ReplyTemplatesListFragment) state[0], (JoinPoint) state[1]);
    }
}
