/*
 * State holds the fragment, a boxed int and the join point. The int is unboxed with
 * Conversions.intValue, and run returns whatever showMyAccountsPage_aroundBody6 returns.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialPostLocationsFragment$AjcClosure7 extends AroundClosure {
    public MaterialPostLocationsFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostLocationsFragment.showMyAccountsPage_aroundBody6((MaterialPostLocationsFragment) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
    }
}
