/*
 * AspectJ around-closure that BackgroundAspectV2 runs to execute the description body for the
 * captured view and Ad.
 */
package com.elsanix.library.view.material;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialFavoriteAdView$AjcClosure7 extends AroundClosure {
    public MaterialFavoriteAdView$AjcClosure7(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        // The indexes follow the array packed by parseAdDescription, and the void body yields null
        // to the advice.
        MaterialFavoriteAdView.parseAdDescription_aroundBody6((MaterialFavoriteAdView) state[0], (Ad) state[1], (JoinPoint) state[2]);
        return null;
    }
}
