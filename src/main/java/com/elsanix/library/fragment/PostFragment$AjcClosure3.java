/*
 * Holds a PostFragment and its JoinPoint as closure state, so that around advice can run the body
 * of showMyAccountsPage by calling run.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostFragment$AjcClosure3 extends AroundClosure {

    public PostFragment$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostFragment.showMyAccountsPage_aroundBody2((PostFragment) state[0], (JoinPoint) state[1]);
    }
}
