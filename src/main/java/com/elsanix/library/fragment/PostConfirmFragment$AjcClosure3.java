/*
 * Proceeds from AspectJ around advice into a PostConfirmFragment body whose state is the fragment,
 * then the JoinPoint; its result is returned.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostConfirmFragment$AjcClosure3 extends AroundClosure {
    public PostConfirmFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored, and the state array from the constructor is read instead.
        return PostConfirmFragment.showPageBack_aroundBody2((PostConfirmFragment) state[0], (JoinPoint) state[1]);
    }
}
