/*
 * Closure over the fragment and the join point, in that order. run calls
 * showPostPageBack_aroundBody4 with them and returns its result, ignoring its own argument.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$AjcClosure5 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostCategoriesFragment.showPostPageBack_aroundBody4((MaterialPostCategoriesFragment) state[0], (JoinPoint) state[1]);
    }
}
