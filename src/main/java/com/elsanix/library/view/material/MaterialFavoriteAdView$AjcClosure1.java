/*
 * AspectJ around-closure that ThemesAspect runs to proceed with the raw read of
 * MaterialFavoriteAdView.bgColor, boxing the int it returns.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialFavoriteAdView$AjcClosure1 extends AroundClosure {
    public MaterialFavoriteAdView$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state array holds view, view and join point, in the order getBgColor packs them.
        Object[] state = (Object[]) this.state;
        return Conversions.intObject(MaterialFavoriteAdView.bgColor_aroundBody0((MaterialFavoriteAdView) state[0], (MaterialFavoriteAdView) state[1], (JoinPoint) state[2]));
    }
}
