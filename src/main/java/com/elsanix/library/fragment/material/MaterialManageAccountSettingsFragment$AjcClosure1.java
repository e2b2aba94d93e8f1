/*
 * State holds the fragment, a String and the join point. run casts these in that order, ignores
 * its parameter and returns what showWebPage_aroundBody0 returns.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialManageAccountSettingsFragment$AjcClosure1 extends AroundClosure {
    public MaterialManageAccountSettingsFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialManageAccountSettingsFragment.showWebPage_aroundBody0((MaterialManageAccountSettingsFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
