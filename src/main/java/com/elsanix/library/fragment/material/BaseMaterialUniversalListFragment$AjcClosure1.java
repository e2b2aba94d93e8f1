/*
 * Closure that lets ThemesAspect go on to the plain read of backgroundBarDrawable. run ignores its
 * args and unpacks the state array built in getBackgroundBarDrawable, where slot 0 and slot 1 hold
 * the fragment and slot 2 holds the join point. It returns the field value found by
 * backgroundBarDrawable_aroundBody0.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BaseMaterialUniversalListFragment$AjcClosure1 extends AroundClosure {


    public BaseMaterialUniversalListFragment$AjcClosure1(Object[] closureState) {
        super(closureState);
    }

    public Object run(Object[] args) {
        Object[] state = (this.state);
        BaseMaterialUniversalListFragment ajc$this = (BaseMaterialUniversalListFragment)state[0];
        BaseMaterialUniversalListFragment ajc$aspectInstance = (BaseMaterialUniversalListFragment)state[1];
        JoinPoint ajc$aroundClosure = (JoinPoint)state[2];
        return BaseMaterialUniversalListFragment.backgroundBarDrawable_aroundBody0(ajc$this, ajc$aspectInstance, ajc$aroundClosure);
    }
}
