package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for showManageAccountDraftsPage. When the navigator aspect proceeds, run calls
 * showManageAccountDraftsPage_aroundBody16 with the state's fragment and join point and returns
 * null.
 */
public class MaterialBasePostFormFragment$AjcClosure17 extends AroundClosure {
    public MaterialBasePostFormFragment$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] params) {
        return MaterialBasePostFormFragment.showManageAccountDraftsPage_aroundBody16((MaterialBasePostFormFragment) this.state[0], (JoinPoint) this.state[1]);
    }
}
