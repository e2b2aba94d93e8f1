/*
 * Closure whose run resumes the wrapped sendStoredEmails body of PostLoginFormFragment, taking the
 * fragment, email set and join point positionally from its stored state; it returns null.
 */
package com.elsanix.library.fragment;

import java.util.Set;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SendStoredEmailsClosure extends AroundClosure {
    public SendStoredEmailsClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        PostLoginFormFragment.sendStoredEmails_aroundBody24((PostLoginFormFragment) this.state[0],
                (Set) this.state[1],
                (JoinPoint) this.state[2]);
        return null;
    }
}
