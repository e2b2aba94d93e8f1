package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for showPostPageBack. When FragmentsNavigatorAspect's around advice proceeds, run passes
 * the fragment and join point from state to showPostPageBack_aroundBody10 and returns its Bundle,
 * which is always null.
 */
public class MaterialBasePostFormFragment$AjcClosure11 extends AroundClosure {
    public MaterialBasePostFormFragment$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] params) {
        return MaterialBasePostFormFragment.showPostPageBack_aroundBody10((MaterialBasePostFormFragment) this.state[0], (JoinPoint) this.state[1]);
    }
}
