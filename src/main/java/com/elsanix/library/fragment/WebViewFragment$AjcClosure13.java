/*
 * AspectJ around closure: run ignores its argument, takes the fragment and join point from state
 * and returns what showManageAccountDraftsPage_aroundBody12 returns.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewFragment$AjcClosure13 extends AroundClosure {
    public WebViewFragment$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return WebViewFragment.showManageAccountDraftsPage_aroundBody12((WebViewFragment) state[0], (JoinPoint) state[1]);
    }
}
