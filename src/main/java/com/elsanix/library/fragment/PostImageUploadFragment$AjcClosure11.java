/*
 * AspectJ around closure: keeps the constructor's array as its state and, on run, passes the
 * fragment and join point to showManageAccountDraftsPage_aroundBody10, returning its result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure11 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return PostImageUploadFragment.showManageAccountDraftsPage_aroundBody10((PostImageUploadFragment) state[0], (JoinPoint) state[1]);
    }
}
