/*
 * Around closure for FavoriteAdsContentProviderProxy.update: slot 2 holds a boxed boolean, which
 * Conversions.booleanValue unboxes before update_aroundBody4 gets the receiver, the Ad, the flag
 * and the JoinPoint.
 */
package com.elsanix.library.provider.proxies;

import com.elsanix.library.model.Ad;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Unpacks the state update packed, in order, and runs its body.
 */
public class FavoriteAdsContentProviderProxy$AjcClosure5 extends AroundClosure {
	public FavoriteAdsContentProviderProxy$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		FavoriteAdsContentProviderProxy.update_aroundBody4((FavoriteAdsContentProviderProxy) state[0], (Ad) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
		return null;
	}
}
