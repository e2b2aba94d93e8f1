/*
 * Closure that MainThreadAspect invokes to run OneTimeLoginCallback's result body. State slots 0
 * to 2 hold the callback, the response and the join point in the order onResult packed them, and
 * run returns null because the body is void.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OneTimeLoginOnResultClosure extends AroundClosure {
    public OneTimeLoginOnResultClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OneTimeLoginCallback.handleOneTimeLoginResult((OneTimeLoginCallback) state[0], (PostResultContainer) state[1], (JoinPoint) state[2]);
        return null;
    }
}
