/*
 * AspectJ around closure: run ignores its argument, takes the fragment and join point from state
 * and returns what showMaterialManageAccountDraftsPage_aroundBody8 returns.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class WebViewFragment$AjcClosure9 extends AroundClosure {
    public WebViewFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return WebViewFragment.showMaterialManageAccountDraftsPage_aroundBody8((WebViewFragment) state[0], (JoinPoint) state[1]);
    }
}
