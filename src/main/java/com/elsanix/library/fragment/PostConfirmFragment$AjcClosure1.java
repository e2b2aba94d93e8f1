/*
 * Proceeds from AspectJ around advice into a PostConfirmFragment body, passing on the packed state
 * and returning the body's result to the advice.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostConfirmFragment$AjcClosure1 extends AroundClosure {
    public PostConfirmFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts follow the packing order: fragment, String, PostResultContainer, then the
        // JoinPoint last; a different order fails with a ClassCastException.
        return PostConfirmFragment.showUniversalPostPage_aroundBody0((PostConfirmFragment) state[0], (String) state[1], (PostResultContainer) state[2], (JoinPoint) state[3]);
    }
}
