/*
 * Around closure for showCategoriesPage_aroundBody2. run ignores its argument array and casts
 * state to fragment, Category and join point, so the caller must pack the array in exactly that
 * order.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Category;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSubCategoriesFragment$AjcClosure3 extends AroundClosure {
    public MaterialSubCategoriesFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialSubCategoriesFragment.showCategoriesPage_aroundBody2((MaterialSubCategoriesFragment) state[0], (Category) state[1], (JoinPoint) state[2]);
    }
}
