/*
 * State is the fragment followed by the join point. run ignores its parameter, casts both and
 * returns what showManageAccountPostingsPage_aroundBody2 returns.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$AjcClosure3 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostCategoriesFragment.showManageAccountPostingsPage_aroundBody2((MaterialPostCategoriesFragment) state[0], (JoinPoint) state[1]);
    }
}
