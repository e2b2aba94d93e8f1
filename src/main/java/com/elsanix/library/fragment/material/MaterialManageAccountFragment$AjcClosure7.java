/*
 * State holds the fragment and then the join point. run casts both, calls
 * showMyAccountsPageBack_aroundBody6 and returns its result, ignoring its own argument.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountFragment$AjcClosure7 extends AroundClosure {
    public MaterialManageAccountFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountFragment.showMyAccountsPageBack_aroundBody6((MaterialManageAccountFragment) state[0], (JoinPoint) state[1]);
    }
}
