/*
 * State is the fragment followed by the join point. run ignores its own argument, casts both and
 * returns the result of showMyAccountsPageBack_aroundBody4.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountSettingsFragment$AjcClosure5 extends AroundClosure {
    public MaterialManageAccountSettingsFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountSettingsFragment.showMyAccountsPageBack_aroundBody4((MaterialManageAccountSettingsFragment) state[0], (JoinPoint) state[1]);
    }
}
