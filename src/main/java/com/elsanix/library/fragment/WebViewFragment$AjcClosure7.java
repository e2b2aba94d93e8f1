/*
 * AspectJ around closure: run ignores its argument, takes the fragment and join point from state
 * and returns what showMyAccountsPageBack_aroundBody6 returns.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewFragment$AjcClosure7 extends AroundClosure {
    public WebViewFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return WebViewFragment.showMyAccountsPageBack_aroundBody6((WebViewFragment) state[0], (JoinPoint) state[1]);
    }
}
