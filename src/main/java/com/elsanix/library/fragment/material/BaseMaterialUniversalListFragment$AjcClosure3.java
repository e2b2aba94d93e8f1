/*
 * Closure through which MainThreadAspect runs the body of setupActionBar. run takes the fragment
 * from state slot 0 and the join point from slot 1, in the order setupActionBar packs them. It
 * calls setupActionBar_aroundBody2 and returns null because the method is void.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseMaterialUniversalListFragment$AjcClosure3 extends AroundClosure {

    public BaseMaterialUniversalListFragment$AjcClosure3(Object[] closureState) {
        super(closureState);
    }

    public Object run(Object[] args) {
        Object[] state = (this.state);
        BaseMaterialUniversalListFragment ajc$this = (BaseMaterialUniversalListFragment)state[0];
        JoinPoint ajc$aroundClosure = (JoinPoint)state[1];
        BaseMaterialUniversalListFragment.setupActionBar_aroundBody2(ajc$this, ajc$aroundClosure);
        return null;
    }
}
