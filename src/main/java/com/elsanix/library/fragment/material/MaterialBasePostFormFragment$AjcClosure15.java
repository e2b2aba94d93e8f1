package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for showManageAccountPostingsPage. When the navigator aspect proceeds, run calls
 * showManageAccountPostingsPage_aroundBody14 with the fragment and join point from state and
 * returns its null Bundle.
 */
public class MaterialBasePostFormFragment$AjcClosure15 extends AroundClosure {
    public MaterialBasePostFormFragment$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] params) {
        return MaterialBasePostFormFragment.showManageAccountPostingsPage_aroundBody14((MaterialBasePostFormFragment) this.state[0], (JoinPoint) this.state[1]);
    }
}
