/*
 * AspectJ around-closure that MainThreadAspect runs to put a parsed description into the view's
 * text field.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialFavoriteAdView$AjcClosure9 extends AroundClosure {
    public MaterialFavoriteAdView$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // State order (view, description, join point) matches the array built in
        // onAdDescriptionParsed.
        MaterialFavoriteAdView.onAdDescriptionParsed_aroundBody8((MaterialFavoriteAdView) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
