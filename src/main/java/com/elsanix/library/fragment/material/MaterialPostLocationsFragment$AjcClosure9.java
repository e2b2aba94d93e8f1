/*
 * State holds the fragment, a boxed int and the join point. run unboxes the int, calls
 * showMyAccountsPageWithCheck_aroundBody8, which returns nothing, and then returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialPostLocationsFragment$AjcClosure9 extends AroundClosure {
    public MaterialPostLocationsFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialPostLocationsFragment.showMyAccountsPageWithCheck_aroundBody8((MaterialPostLocationsFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
