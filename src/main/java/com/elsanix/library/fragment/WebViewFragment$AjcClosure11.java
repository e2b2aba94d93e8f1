/*
 * AspectJ around closure: run ignores its argument, takes the fragment and join point from state
 * and returns what showMaterialManageAccountPostingsPage_aroundBody10 returns.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewFragment$AjcClosure11 extends AroundClosure {
    public WebViewFragment$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return WebViewFragment.showMaterialManageAccountPostingsPage_aroundBody10((WebViewFragment) state[0], (JoinPoint) state[1]);
    }
}
