/*
 * Around closure for AdsContentProviderProxy.add: state holds the receiver, the Ad array, a
 * String, the Runnable and the JoinPoint in slots 0 to 4. run ignores its own args parameter and
 * returns null.
 */
package com.elsanix.library.provider.proxies;

import com.elsanix.library.model.Ad;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state add packed, in order, and runs its body.
 */
public class AdsContentProviderProxy$AjcClosure1 extends AroundClosure {
	public AdsContentProviderProxy$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AdsContentProviderProxy.add_aroundBody0((AdsContentProviderProxy) state[0], (Ad[]) state[1], (String) state[2], (Runnable) state[3], (JoinPoint) state[4]);
		return null;
	}
}
