/*
 * AspectJ around closure: run ignores its argument, takes the fragment and join point from state
 * and returns what showPostPageBack_aroundBody4 returns.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewFragment$AjcClosure5 extends AroundClosure {
    public WebViewFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return WebViewFragment.showPostPageBack_aroundBody4((WebViewFragment) state[0], (JoinPoint) state[1]);
    }
}
