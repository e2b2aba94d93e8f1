/*
 * Holds the fragment and the join point as state. run casts them in that order, passes them to
 * showMyAccountsPageBack_aroundBody6 and returns its result unchanged.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountDraftsFragment$AjcClosure7 extends AroundClosure {
    public MaterialManageAccountDraftsFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountDraftsFragment.showMyAccountsPageBack_aroundBody6((MaterialManageAccountDraftsFragment) state[0], (JoinPoint) state[1]);
    }
}
