/*
 * Around closure for FavoriteAdsContentProviderProxy.unfavorite: state holds the receiver, the Ad
 * and the JoinPoint in slots 0 to 2. run ignores its args parameter and returns null.
 */
package com.elsanix.library.provider.proxies;

import com.elsanix.library.model.Ad;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state unfavorite packed, in order, and runs its body.
 */
public class FavoriteAdsContentProviderProxy$AjcClosure1 extends AroundClosure {
	public FavoriteAdsContentProviderProxy$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		FavoriteAdsContentProviderProxy.unfavorite_aroundBody0((FavoriteAdsContentProviderProxy) state[0], (Ad) state[1], (JoinPoint) state[2]);
		return null;
	}
}
