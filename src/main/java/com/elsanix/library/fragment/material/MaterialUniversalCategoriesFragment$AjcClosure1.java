/*
 * Around closure for showSubSubCategoriesPageBack_aroundBody0. run reads the fragment, String and
 * join point from state in that order and returns the body's result, ignoring the array it is
 * given.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalCategoriesFragment$AjcClosure1 extends AroundClosure {
    public MaterialUniversalCategoriesFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalCategoriesFragment.showSubSubCategoriesPageBack_aroundBody0((MaterialUniversalCategoriesFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
