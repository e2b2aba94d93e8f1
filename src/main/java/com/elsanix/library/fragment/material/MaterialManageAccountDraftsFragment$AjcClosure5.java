/*
 * Closure whose state is the fragment followed by the join point. run ignores its parameter, casts
 * both and returns what showManageAccountPageBack_aroundBody4 returns.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountDraftsFragment$AjcClosure5 extends AroundClosure {
    public MaterialManageAccountDraftsFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountDraftsFragment.showManageAccountPageBack_aroundBody4((MaterialManageAccountDraftsFragment) state[0], (JoinPoint) state[1]);
    }
}
