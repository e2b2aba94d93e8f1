/*
 * Holds a pending runCallback call; run forwards the captured callback object, Runnable and join
 * point to runCallbackBody, which skips a null Runnable.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$12$AjcClosure3 extends AroundClosure {
    public MaterialAdFragment$12$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment$12.runCallbackBody((MaterialAdFragment$12) state[0], (Runnable) state[1], (JoinPoint) state[2]);
        return null;
    }
}
