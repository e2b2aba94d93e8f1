/*
 * Around closure for AdsContentProviderProxy.runOnUiThread: slots 0 to 2 hold the receiver, the
 * Runnable and the JoinPoint. run leaves its args parameter unread and returns null.
 */
package com.elsanix.library.provider.proxies;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state runOnUiThread packed, in order, and runs its body.
 */
public class AdsContentProviderProxy$AjcClosure9 extends AroundClosure {
	public AdsContentProviderProxy$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AdsContentProviderProxy.runOnUiThread_aroundBody8((AdsContentProviderProxy) state[0], (Runnable) state[1], (JoinPoint) state[2]);
		return null;
	}
}
