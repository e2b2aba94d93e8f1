/*
 * Around closure for AdsContentProviderProxy.clearAll, whose state is only the receiver, a
 * Runnable and the JoinPoint. run ignores its args parameter and returns null.
 */
package com.elsanix.library.provider.proxies;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state clearAll packed, in order, and runs its body.
 */
public class AdsContentProviderProxy$AjcClosure7 extends AroundClosure {
	public AdsContentProviderProxy$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AdsContentProviderProxy.clearAll_aroundBody6((AdsContentProviderProxy) state[0], (Runnable) state[1], (JoinPoint) state[2]);
		return null;
	}
}
