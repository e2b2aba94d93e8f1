package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for showMyAccountsPageBack. When FragmentsNavigatorAspect proceeds, run passes the
 * state's fragment and join point to showMyAccountsPageBack_aroundBody8 and returns its null
 * Bundle.
 */
public class MaterialBasePostFormFragment$AjcClosure9 extends AroundClosure {
    public MaterialBasePostFormFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] params) {
        return MaterialBasePostFormFragment.showMyAccountsPageBack_aroundBody8((MaterialBasePostFormFragment) this.state[0], (JoinPoint) this.state[1]);
    }
}
