/*
 * Proceeds from AspectJ around advice into a GalleryFragment method body, using the fragment and
 * JoinPoint packed in that order, and returns its result.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GalleryFragment$AjcClosure1 extends AroundClosure {
    public GalleryFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The array given to the constructor is read here, not the args parameter.
        Object[] state = this.state;
        return GalleryFragment.showMaterialAdPageBack_aroundBody0((GalleryFragment) state[0], (JoinPoint) state[1]);
    }
}
