/*
 * Around closure for AdsContentProviderProxy.clear: the slot order is receiver, Runnable, String
 * array and JoinPoint, with the Runnable before the array. run returns null.
 */
package com.elsanix.library.provider.proxies;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state clear packed, in order, and runs its body.
 */
public class AdsContentProviderProxy$AjcClosure5 extends AroundClosure {
	public AdsContentProviderProxy$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AdsContentProviderProxy.clear_aroundBody4((AdsContentProviderProxy) state[0], (Runnable) state[1], (String[]) state[2], (JoinPoint) state[3]);
		return null;
	}
}
