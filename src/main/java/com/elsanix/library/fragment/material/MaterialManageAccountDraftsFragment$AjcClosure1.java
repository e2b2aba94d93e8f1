/*
 * Closure whose state holds the fragment, a String and the join point. run ignores its own
 * argument, casts these three in that order and calls showUniversalPostPage_aroundBody0.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountDraftsFragment$AjcClosure1 extends AroundClosure {
    public MaterialManageAccountDraftsFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountDraftsFragment.showUniversalPostPage_aroundBody0((MaterialManageAccountDraftsFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
