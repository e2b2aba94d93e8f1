/*
 * State is the fragment, then the join point. run passes both to
 * showManageAccountDraftsPage_aroundBody0 and returns its result, ignoring the array given to run.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountFragment$AjcClosure1 extends AroundClosure {
    public MaterialManageAccountFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountFragment.showManageAccountDraftsPage_aroundBody0((MaterialManageAccountFragment) state[0], (JoinPoint) state[1]);
    }
}
