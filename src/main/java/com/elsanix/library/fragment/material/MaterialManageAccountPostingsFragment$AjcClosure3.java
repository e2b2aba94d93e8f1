/*
 * State holds the fragment, then the join point. run casts them in that order and returns the
 * result of showManageAccountPageBack_aroundBody2, leaving its own argument unused.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountPostingsFragment$AjcClosure3 extends AroundClosure {
    public MaterialManageAccountPostingsFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountPostingsFragment.showManageAccountPageBack_aroundBody2((MaterialManageAccountPostingsFragment) state[0], (JoinPoint) state[1]);
    }
}
