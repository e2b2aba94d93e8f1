/*
 * AspectJ around closure: state holds the fragment, a String and the join point, in that order.
 * Run passes them to postProcessBitmapByUriUi_aroundBody24 and always returns null.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure25 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure25(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PostImageUploadFragment.postProcessBitmapByUriUi_aroundBody24((PostImageUploadFragment) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
