/*
 * AspectJ around closure: keeps the constructor's array as its state and, on run, passes the
 * fragment and join point to showMaterialFavoriteLocationsPage_aroundBody0, returning its result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialCategoriesFragment$AjcClosure1 extends AroundClosure {
    public MaterialCategoriesFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialCategoriesFragment.showMaterialFavoriteLocationsPage_aroundBody0((MaterialCategoriesFragment) state[0], (JoinPoint) state[1]);
    }
}
