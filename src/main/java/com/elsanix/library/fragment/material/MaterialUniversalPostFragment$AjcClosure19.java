/*
 * Around closure for loadFailed_aroundBody18. run takes the fragment and join point from state,
 * calls the void body, and always returns null to the advice.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalPostFragment$AjcClosure19 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialUniversalPostFragment.loadFailed_aroundBody18((MaterialUniversalPostFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
