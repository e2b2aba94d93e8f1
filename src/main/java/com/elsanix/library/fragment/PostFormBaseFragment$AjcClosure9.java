/*
 * AspectJ around closure: run ignores its argument, takes the fragment and join point from the
 * stored state and returns what showMyAccountsPageBack_aroundBody8 returns.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostFormBaseFragment$AjcClosure9 extends AroundClosure {
    public PostFormBaseFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostFormBaseFragment.showMyAccountsPageBack_aroundBody8((PostFormBaseFragment) state[0], (JoinPoint) state[1]);
    }
}
