/*
 * Closure that MainThreadAspect runs to execute ResultCallback's result handling; it casts state
 * slots 0 to 2 back to the callback, response and join point packed by onResult and returns null
 * for the void body.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ResultCallbackOnResultClosure extends AroundClosure {
    public ResultCallbackOnResultClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ResultCallback.handleResult((ResultCallback) state[0], (PostResultContainer) state[1], (JoinPoint) state[2]);
        return null;
    }
}
