/*
 * State holds the fragment, then the join point. run casts both and returns the result of
 * showMyAccountsPageBack_aroundBody6; the array given to run is unused.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$AjcClosure7 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostCategoriesFragment.showMyAccountsPageBack_aroundBody6((MaterialPostCategoriesFragment) state[0], (JoinPoint) state[1]);
    }
}
