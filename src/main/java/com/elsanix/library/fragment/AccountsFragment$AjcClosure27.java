/*
 * Around closure for waitForPostingLink, whose body takes an AtomicBoolean and a Runnable. run
 * unpacks them together with the fragment and the join point, calls the void body, and returns
 * null to the advice.
 */
package com.elsanix.library.fragment;

import java.util.concurrent.atomic.AtomicBoolean;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AccountsFragment$AjcClosure27 extends AroundClosure {
    public AccountsFragment$AjcClosure27(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        AccountsFragment.waitForPostingLink_aroundBody26((AccountsFragment) state[0], (AtomicBoolean) state[1], (Runnable) state[2], (JoinPoint) state[3]);
        return null;
    }
}
