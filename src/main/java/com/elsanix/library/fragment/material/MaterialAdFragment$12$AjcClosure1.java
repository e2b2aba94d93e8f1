/*
 * Holds a pending onError call for MainThreadAspect; run unpacks the captured callback object,
 * exception and join point into MaterialAdFragment$12.onErrorBody.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$12$AjcClosure1 extends AroundClosure {
    public MaterialAdFragment$12$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment$12.onErrorBody((MaterialAdFragment$12) state[0], (Exception) state[1], (JoinPoint) state[2]);
        return null;
    }
}
