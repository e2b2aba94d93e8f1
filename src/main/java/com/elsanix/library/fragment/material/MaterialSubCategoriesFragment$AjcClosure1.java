/*
 * Around closure for showMaterialFavoriteLocationsPage_aroundBody0. run ignores its argument array
 * and takes the fragment and join point from state, in that order, returning whatever that body
 * returns.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSubCategoriesFragment$AjcClosure1 extends AroundClosure {
    public MaterialSubCategoriesFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialSubCategoriesFragment.showMaterialFavoriteLocationsPage_aroundBody0((MaterialSubCategoriesFragment) state[0], (JoinPoint) state[1]);
    }
}
