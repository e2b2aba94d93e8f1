/*
 * AspectJ around closure for loadSearchFilters_aroundBody0. Run unboxes the int at state index 1
 * with Conversions.intValue, so that slot must hold a boxed number. Run passes it on with the
 * fragment and join point and always returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseSearchFiltersFragment$AjcClosure1 extends AroundClosure {
    public MaterialBaseSearchFiltersFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialBaseSearchFiltersFragment.loadSearchFilters_aroundBody0((MaterialBaseSearchFiltersFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
