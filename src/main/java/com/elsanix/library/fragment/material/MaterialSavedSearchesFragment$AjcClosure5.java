/*
 * State holds the fragment, a boxed int and the join point. run unboxes the int with
 * Conversions.intValue, calls deleteSearchAgent_aroundBody4, which returns nothing, and returns
 * null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialSavedSearchesFragment$AjcClosure5 extends AroundClosure {
    public MaterialSavedSearchesFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialSavedSearchesFragment.deleteSearchAgent_aroundBody4((MaterialSavedSearchesFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
