/*
 * AspectJ around-closure that ThemesAspect runs to proceed with the raw read of
 * MaterialFavoriteAdView.themeAdPriceFontColor.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialFavoriteAdView$AjcClosure3 extends AroundClosure {
    public MaterialFavoriteAdView$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // State order matches the price-color array built in setData, and the int result is boxed
        // for the aspect.
        return Conversions.intObject(MaterialFavoriteAdView.themeAdPriceFontColor_aroundBody2((MaterialFavoriteAdView) state[0], (MaterialFavoriteAdView) state[1], (JoinPoint) state[2]));
    }
}
