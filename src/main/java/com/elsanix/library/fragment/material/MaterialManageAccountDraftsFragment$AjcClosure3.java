/*
 * The state array holds the fragment, a String and the join point. run casts them in that order,
 * ignores its parameter and returns what showUniversalPostPage_aroundBody2 returns.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountDraftsFragment$AjcClosure3 extends AroundClosure {
    public MaterialManageAccountDraftsFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountDraftsFragment.showUniversalPostPage_aroundBody2((MaterialManageAccountDraftsFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
