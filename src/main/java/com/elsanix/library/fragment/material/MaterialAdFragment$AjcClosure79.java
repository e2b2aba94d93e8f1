/*
 * AspectJ around closure: run takes the fragment and join point from the stored state, calls
 * restoreMapState_aroundBody78 and always returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure79 extends AroundClosure {
    public MaterialAdFragment$AjcClosure79(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment.restoreMapState_aroundBody78((MaterialAdFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
