/*
 * AspectJ around closure for processResponse_aroundBody22. Its state holds the fragment, a
 * PostResultContainer, a boxed boolean and the join point, in that order. Run unboxes the flag
 * with Conversions.booleanValue and always returns null.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostImageUploadFragment$AjcClosure23 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure23(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PostImageUploadFragment.processResponse_aroundBody22((PostImageUploadFragment) state[0], (PostResultContainer) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
