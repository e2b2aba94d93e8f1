/*
 * Holds a pending onResultUi call; run passes the captured callback object and join point to
 * onResultUiBody, which refills the fragment's body data.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$12$AjcClosure5 extends AroundClosure {
    public MaterialAdFragment$12$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment$12.onResultUiBody((MaterialAdFragment$12) state[0], (JoinPoint) state[1]);
        return null;
    }
}
