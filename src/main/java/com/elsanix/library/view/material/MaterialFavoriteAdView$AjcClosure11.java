/*
 * AspectJ around-closure that BackgroundAspectV2 runs to execute the real parseAdDescription-style
 * image lookup body for the captured view and Ad.
 */
package com.elsanix.library.view.material;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialFavoriteAdView$AjcClosure11 extends AroundClosure {
    public MaterialFavoriteAdView$AjcClosure11(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // The indexes match the array packed by parseAdImageURLs, and the body's void result is
        // returned as null.
        MaterialFavoriteAdView.parseAdImageURLs_aroundBody10((MaterialFavoriteAdView) state[0], (Ad) state[1], (JoinPoint) state[2]);
        return null;
    }
}
