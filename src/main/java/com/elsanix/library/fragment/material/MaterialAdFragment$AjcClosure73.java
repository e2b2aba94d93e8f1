/*
 * AspectJ around closure for favorite_aroundBody72. State index 1 is passed on as a plain Object
 * without a cast. Run always returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure73 extends AroundClosure {
    public MaterialAdFragment$AjcClosure73(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment.favorite_aroundBody72((MaterialAdFragment) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
