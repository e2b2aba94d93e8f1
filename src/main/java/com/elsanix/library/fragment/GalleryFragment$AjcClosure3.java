/*
 * Proceeds from AspectJ around advice into the GalleryFragment body run by run(), taking the
 * fragment and then the JoinPoint from the packed state.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GalleryFragment$AjcClosure3 extends AroundClosure {
    public GalleryFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The args parameter goes unread; the body returns whatever the original method returns.
        Object[] state = this.state;
        return GalleryFragment.showMaterialAdsPageBack_aroundBody2((GalleryFragment) state[0], (JoinPoint) state[1]);
    }
}
