/*
 * Wraps a pending onResult call as an AroundClosure; run ignores its own argument and passes the
 * captured callback object, AdReplyInfo and join point from state to onResultBody.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.AdReplyInfo;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$11$AjcClosure3 extends AroundClosure {
    public MaterialAdFragment$11$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialAdFragment$11.onResultBody((MaterialAdFragment$11) state[0], (AdReplyInfo) state[1], (JoinPoint) state[2]);
        return null;
    }
}
