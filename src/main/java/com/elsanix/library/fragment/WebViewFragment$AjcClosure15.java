/*
 * AspectJ around closure: run ignores its argument, takes the fragment and join point from state
 * and returns what showManageAccountPostingsPage_aroundBody14 returns.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewFragment$AjcClosure15 extends AroundClosure {
    public WebViewFragment$AjcClosure15(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return WebViewFragment.showManageAccountPostingsPage_aroundBody14((WebViewFragment) state[0], (JoinPoint) state[1]);
    }
}
