/*
 * AspectJ around closure: run ignores its argument, takes the fragment and join point from the
 * stored state and returns what showPageBack_aroundBody0 returns.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewFragment$AjcClosure1 extends AroundClosure {
    public WebViewFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return WebViewFragment.showPageBack_aroundBody0((WebViewFragment) state[0], (JoinPoint) state[1]);
    }
}
