/*
 * Around closure for showSubCategoriesPageBack_aroundBody2. run unpacks the fragment, String and
 * join point that the caller packed into state and returns the body's result unchanged.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalCategoriesFragment$AjcClosure3 extends AroundClosure {
    public MaterialUniversalCategoriesFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalCategoriesFragment.showSubCategoriesPageBack_aroundBody2((MaterialUniversalCategoriesFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
