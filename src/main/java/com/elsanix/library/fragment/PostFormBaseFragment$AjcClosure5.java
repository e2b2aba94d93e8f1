/*
 * AspectJ around closure whose state holds the fragment, a String and the join point, in that
 * order. Run ignores its own argument and forwards them to showUniversalPostPage_aroundBody4.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostFormBaseFragment$AjcClosure5 extends AroundClosure {
    public PostFormBaseFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostFormBaseFragment.showUniversalPostPage_aroundBody4((PostFormBaseFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
