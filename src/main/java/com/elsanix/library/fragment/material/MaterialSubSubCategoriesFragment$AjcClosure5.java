/*
 * Around closure for showCategoriesPageBack_aroundBody4. run ignores its argument array and casts
 * state to fragment, Category and join point, returning the body's result to the advice that
 * invoked it.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Category;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSubSubCategoriesFragment$AjcClosure5 extends AroundClosure {
    public MaterialSubSubCategoriesFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialSubSubCategoriesFragment.showCategoriesPageBack_aroundBody4((MaterialSubSubCategoriesFragment) state[0], (Category) state[1], (JoinPoint) state[2]);
    }
}
