/*
 * Proceeds from AspectJ around advice into the void PostConfirmFragment body, with the fragment,
 * form data, result container and JoinPoint unpacked in that order.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostFormData;
import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostConfirmFragment$AjcClosure5 extends AroundClosure {
    public PostConfirmFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PostConfirmFragment.submitted_aroundBody4((PostConfirmFragment) state[0], (PostFormData) state[1], (PostResultContainer) state[2], (JoinPoint) state[3]);
        // The body returns nothing, but AroundClosure.run must return an Object, so null is
        // returned.
        return null;
    }
}
