/*
 * AspectJ around-closure that ThemesAspect runs to proceed with the raw read of
 * MaterialFavoriteAdView.themeAdExpiredFontColor.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialFavoriteAdView$AjcClosure5 extends AroundClosure {
    public MaterialFavoriteAdView$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // State order matches the expired-color array built in setData, and the int result is
        // boxed for the aspect.
        return Conversions.intObject(MaterialFavoriteAdView.themeAdExpiredFontColor_aroundBody4((MaterialFavoriteAdView) state[0], (MaterialFavoriteAdView) state[1], (JoinPoint) state[2]));
    }
}
