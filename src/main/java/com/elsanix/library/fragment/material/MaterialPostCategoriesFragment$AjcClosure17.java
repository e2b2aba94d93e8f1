/*
 * State has three entries: two fragment references, both cast to MaterialPostCategoriesFragment,
 * then the join point. run passes them in that order to backgroundDrawable_aroundBody16.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$AjcClosure17 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure17(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostCategoriesFragment.backgroundDrawable_aroundBody16((MaterialPostCategoriesFragment) state[0], (MaterialPostCategoriesFragment) state[1], (JoinPoint) state[2]);
    }
}
