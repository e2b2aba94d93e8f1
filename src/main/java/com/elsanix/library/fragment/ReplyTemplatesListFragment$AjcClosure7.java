/*
 * AspectJ around closure: keeps the constructor's array as its state and, on run, passes the
 * fragment and join point to showMaterialAdsPageBack_aroundBody6, returning its result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyTemplatesListFragment$AjcClosure7 extends AroundClosure {
    public ReplyTemplatesListFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return ReplyTemplatesListFragment.showMaterialAdsPageBack_aroundBody6((ReplyTemplatesListFragment) state[0], (JoinPoint) state[1]);
    }
}
