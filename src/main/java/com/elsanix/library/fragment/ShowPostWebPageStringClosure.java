/*
 * Closure for the String overload: it calls showPostWebPage_aroundBody22 with the fragment, string
 * and join point from state, and returns its result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowPostWebPageStringClosure extends AroundClosure {
    public ShowPostWebPageStringClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        return PostLoginFormFragment.showPostWebPage_aroundBody22((PostLoginFormFragment) this.state[0],
                (String) this.state[1],
                (JoinPoint) this.state[2]);
    }
}
