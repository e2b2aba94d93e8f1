/*
 * AspectJ around closure for unfavorite_aroundBody70. State index 1 is passed on as a plain Object
 * without a cast. Run always returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure71 extends AroundClosure {
    public MaterialAdFragment$AjcClosure71(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment.unfavorite_aroundBody70((MaterialAdFragment) state[0], state[1], (JoinPoint) state[2]);
        return null;
    }
}
