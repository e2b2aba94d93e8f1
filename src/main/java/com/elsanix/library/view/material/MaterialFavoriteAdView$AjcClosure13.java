/*
 * AspectJ around-closure that MainThreadAspect runs to load the parsed image URL into the view's
 * image widget.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialFavoriteAdView$AjcClosure13 extends AroundClosure {
    public MaterialFavoriteAdView$AjcClosure13(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // Index 2 holds the personals flag boxed by onAdImageURLsParsed, and it is unboxed back to
        // a boolean here, so the array order must match that method.
        MaterialFavoriteAdView.onAdImageURLsParsed_aroundBody12((MaterialFavoriteAdView) state[0], (String) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
