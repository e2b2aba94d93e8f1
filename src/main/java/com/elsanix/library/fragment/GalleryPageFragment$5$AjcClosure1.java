/*
 * Holds a GalleryPageFragment$5 and its join point so MainThreadAspect can run that runnable's
 * toast body through runBody.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GalleryPageFragment$5$AjcClosure1 extends AroundClosure {
    public GalleryPageFragment$5$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts follow the order run() packs the state: the runnable, then its point.
        GalleryPageFragment$5.runBody((GalleryPageFragment$5) state[0], (JoinPoint) state[1]);
        return null;
    }
}
