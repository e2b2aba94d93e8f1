/*
 * AspectJ around closure: keeps the constructor's array as its state and, on run, passes the
 * fragment and join point held there to showManageAccountDraftsPage_aroundBody0, returning that
 * result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostFormBaseFragment$AjcClosure1 extends AroundClosure {
    public PostFormBaseFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostFormBaseFragment.showManageAccountDraftsPage_aroundBody0((PostFormBaseFragment) state[0], (JoinPoint) state[1]);
    }
}
