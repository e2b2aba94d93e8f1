/*
 * AspectJ around closure: run takes the fragment and join point from the stored state, calls
 * clearTempFiles_aroundBody16 with them and always returns null.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure17 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PostImageUploadFragment.clearTempFiles_aroundBody16((PostImageUploadFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
