/*
 * Around closure for FavoriteAdsContentProviderProxy.favorite: the slots hold receiver, Ad,
 * Runnable and JoinPoint in that order. run ignores its args parameter and returns null.
 */
package com.elsanix.library.provider.proxies;

import com.elsanix.library.model.Ad;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state favorite packed, in order, and runs its body.
 */
public class FavoriteAdsContentProviderProxy$AjcClosure3 extends AroundClosure {
	public FavoriteAdsContentProviderProxy$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		FavoriteAdsContentProviderProxy.favorite_aroundBody2((FavoriteAdsContentProviderProxy) state[0], (Ad) state[1], (Runnable) state[2], (JoinPoint) state[3]);
		return null;
	}
}
