/*
 * Closure that resumes PostLoginFormFragment.showPostWebPage_aroundBody20 with the fragment,
 * PostFormData and join point read in order from state, and returns its result.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostFormData;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowPostWebPageClosure extends AroundClosure {
    public ShowPostWebPageClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        return PostLoginFormFragment.showPostWebPage_aroundBody20((PostLoginFormFragment) this.state[0],
                (PostFormData) this.state[1],
                (JoinPoint) this.state[2]);
    }
}
