/*
 * AspectJ around closure: run ignores its argument, takes the fragment and join point from state
 * and returns what showPostLoginPageBack_aroundBody2 returns.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewFragment$AjcClosure3 extends AroundClosure {
    public WebViewFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return WebViewFragment.showPostLoginPageBack_aroundBody2((WebViewFragment) state[0], (JoinPoint) state[1]);
    }
}
