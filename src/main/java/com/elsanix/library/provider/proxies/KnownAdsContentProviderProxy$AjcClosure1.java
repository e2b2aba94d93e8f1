/*
 * Around closure for KnownAdsContentProviderProxy.truncate, whose state is only the receiver and
 * the JoinPoint, since truncate takes no arguments. run returns null.
 */
package com.elsanix.library.provider.proxies;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state truncate packed, in order, and runs its body.
 */
public class KnownAdsContentProviderProxy$AjcClosure1 extends AroundClosure {
	public KnownAdsContentProviderProxy$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		KnownAdsContentProviderProxy.truncate_aroundBody0((KnownAdsContentProviderProxy) state[0], (JoinPoint) state[1]);
		return null;
	}
}
