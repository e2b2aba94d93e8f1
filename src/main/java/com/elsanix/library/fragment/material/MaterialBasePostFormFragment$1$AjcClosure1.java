/*
 * Closure handed to MainThreadAspect's around advice for the form callback's onResult. When the
 * advice proceeds, run unpacks the callback, result container and join point from state and
 * executes onResult_aroundBody0.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBasePostFormFragment$1$AjcClosure1 extends AroundClosure {
    public MaterialBasePostFormFragment$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] params) {
        Object[] state = this.state;
        MaterialBasePostFormFragment$1.onResult_aroundBody0((MaterialBasePostFormFragment$1) state[0], (PostResultContainer) state[1], (JoinPoint) state[2]);
        return null;
    }
}
