/*
 * Closure for the fragment's universal post page call, whose state slots hold the fragment, a
 * string argument and the join point; run passes them to showUniversalPostPageBody and returns its
 * result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowUniversalPostPageClosure extends AroundClosure {
    public ShowUniversalPostPageClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostLoginFormFragment.showUniversalPostPageBody((PostLoginFormFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
