/*
 * Around closure for showCategoriesPageBack_aroundBody4. run takes the fragment, String and join
 * point from state, not from its own arguments, and returns whatever that body returns.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalCategoriesFragment$AjcClosure5 extends AroundClosure {
    public MaterialUniversalCategoriesFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalCategoriesFragment.showCategoriesPageBack_aroundBody4((MaterialUniversalCategoriesFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
