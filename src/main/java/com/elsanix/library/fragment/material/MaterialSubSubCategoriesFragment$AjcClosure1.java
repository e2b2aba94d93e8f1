/*
 * Around closure for showMaterialFavoriteLocationsPage_aroundBody0 of the sub-sub fragment. run
 * takes the fragment and join point from state, not from its arguments, and returns the body's
 * result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSubSubCategoriesFragment$AjcClosure1 extends AroundClosure {
    public MaterialSubSubCategoriesFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialSubSubCategoriesFragment.showMaterialFavoriteLocationsPage_aroundBody0((MaterialSubSubCategoriesFragment) state[0], (JoinPoint) state[1]);
    }
}
