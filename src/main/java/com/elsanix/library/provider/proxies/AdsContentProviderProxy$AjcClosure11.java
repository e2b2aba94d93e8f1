/*
 * Around closure for AdsContentProviderProxy.read, whose state is the receiver, a String and the
 * JoinPoint in slots 0 to 2. run never reads its args parameter and always returns null.
 */
package com.elsanix.library.provider.proxies;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state read packed, in order, and runs its body.
 */
public class AdsContentProviderProxy$AjcClosure11 extends AroundClosure {
	public AdsContentProviderProxy$AjcClosure11(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AdsContentProviderProxy.read_aroundBody10((AdsContentProviderProxy) state[0], (String) state[1], (JoinPoint) state[2]);
		return null;
	}
}
