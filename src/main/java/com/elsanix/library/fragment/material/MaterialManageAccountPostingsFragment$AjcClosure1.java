/*
 * Closure whose state is the fragment followed by the join point. run ignores its parameter and
 * returns what showMyAccountsPageBack_aroundBody0 returns for those two values.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountPostingsFragment$AjcClosure1 extends AroundClosure {
    public MaterialManageAccountPostingsFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountPostingsFragment.showMyAccountsPageBack_aroundBody0((MaterialManageAccountPostingsFragment) state[0], (JoinPoint) state[1]);
    }
}
