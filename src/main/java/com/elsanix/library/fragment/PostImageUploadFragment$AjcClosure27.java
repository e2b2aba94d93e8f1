/*
 * AspectJ around closure for the ClipData form of postProcessBitmapByUri. State holds the
 * fragment, the ClipData and the join point, in that order. Run always returns null.
 */
package com.elsanix.library.fragment;

import android.content.ClipData;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PostImageUploadFragment$AjcClosure27 extends AroundClosure {
    public PostImageUploadFragment$AjcClosure27(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        PostImageUploadFragment.postProcessBitmapByUri_aroundBody26((PostImageUploadFragment) state[0], (ClipData) state[1], (JoinPoint) state[2]);
        return null;
    }
}
