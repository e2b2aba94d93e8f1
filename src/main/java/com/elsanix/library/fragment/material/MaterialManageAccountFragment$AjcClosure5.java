/*
 * Closure over the fragment and the join point, in that order. run hands both to
 * showManageAccountSettingsPage_aroundBody4 and returns its result; the run parameter is unused.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountFragment$AjcClosure5 extends AroundClosure {
    public MaterialManageAccountFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountFragment.showManageAccountSettingsPage_aroundBody4((MaterialManageAccountFragment) state[0], (JoinPoint) state[1]);
    }
}
