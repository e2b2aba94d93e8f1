/*
 * AspectJ around closure: keeps the constructor's array as its state and, on run, passes the
 * fragment and join point to showPostPageBack_aroundBody4, returning its result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure5 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostImageUploadFragment.showPostPageBack_aroundBody4((PostImageUploadFragment) state[0], (JoinPoint) state[1]);
    }
}
