/*
 * Around closure for AddAccountFragment.showPostLoginFormPage. run casts the fragment, the
 * PostResultContainer, the String and the join point from state, with no boolean slot, and returns
 * the body's result.
 */
package com.elsanix.library.fragment;

import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddAccountFragment$AjcClosure1 extends AroundClosure {
    public AddAccountFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return AddAccountFragment.showPostLoginFormPage_aroundBody0((AddAccountFragment) state[0], (PostResultContainer) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
