/*
 * State is the fragment, then the join point. run hands both to
 * showManageAccountDraftsPage_aroundBody0 and returns its result, ignoring the array passed to
 * run.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$AjcClosure1 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostCategoriesFragment.showManageAccountDraftsPage_aroundBody0((MaterialPostCategoriesFragment) state[0], (JoinPoint) state[1]);
    }
}
