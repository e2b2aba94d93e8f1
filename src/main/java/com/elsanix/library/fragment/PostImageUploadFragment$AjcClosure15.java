/*
 * AspectJ around closure whose state holds the fragment, a String and the join point, in that
 * order. Run forwards all three to showUniversalPostPage_aroundBody14 and returns its result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure15 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostImageUploadFragment.showUniversalPostPage_aroundBody14((PostImageUploadFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
