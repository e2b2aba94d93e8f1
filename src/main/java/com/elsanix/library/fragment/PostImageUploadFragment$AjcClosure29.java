/*
 * AspectJ around closure for the Uri form of postProcessBitmapByUri. State holds the fragment, the
 * Uri and the join point, in that order. Run always returns null.
 */
package com.elsanix.library.fragment;

import android.net.Uri;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure29 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure29(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PostImageUploadFragment.postProcessBitmapByUri_aroundBody28((PostImageUploadFragment) state[0], (Uri) state[1], (JoinPoint) state[2]);
        return null;
    }
}
