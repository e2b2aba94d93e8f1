/*
 * AspectJ around closure: keeps the constructor's array as its state and, on run, passes the
 * fragment and join point to showMaterialManageAccountPostingsPage_aroundBody8, returning its
 * result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure9 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostImageUploadFragment.showMaterialManageAccountPostingsPage_aroundBody8((PostImageUploadFragment) state[0], (JoinPoint) state[1]);
    }
}
