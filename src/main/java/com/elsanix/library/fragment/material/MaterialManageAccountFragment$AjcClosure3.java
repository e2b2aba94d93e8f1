/*
 * State is the fragment, then the join point. run ignores its own argument, casts both and returns
 * the result of showManageAccountPostingsPage_aroundBody2.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountFragment$AjcClosure3 extends AroundClosure {
    public MaterialManageAccountFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountFragment.showManageAccountPostingsPage_aroundBody2((MaterialManageAccountFragment) state[0], (JoinPoint) state[1]);
    }
}
