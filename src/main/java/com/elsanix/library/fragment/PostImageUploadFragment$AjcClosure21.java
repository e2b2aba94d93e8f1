/*
 * AspectJ around closure for leaveUploadDialog_aroundBody20. Run unboxes the int at state index 1
 * with Conversions.intValue, passes it on with the fragment and join point, and always returns
 * null.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostImageUploadFragment$AjcClosure21 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure21(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PostImageUploadFragment.leaveUploadDialog_aroundBody20((PostImageUploadFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
