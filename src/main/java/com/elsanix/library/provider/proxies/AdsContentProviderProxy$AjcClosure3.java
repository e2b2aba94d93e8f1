/*
 * Around closure for AdsContentProviderProxy.update: slot 2 holds the boolean boxed, and
 * Conversions.booleanValue unboxes it before update_aroundBody2 gets the receiver, the Ad, that
 * flag and the JoinPoint.
 */
package com.elsanix.library.provider.proxies;

import com.elsanix.library.model.Ad;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Unpacks the state update packed, in order, and runs its body.
 */
public class AdsContentProviderProxy$AjcClosure3 extends AroundClosure {
	public AdsContentProviderProxy$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AdsContentProviderProxy.update_aroundBody2((AdsContentProviderProxy) state[0], (Ad) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
		return null;
	}
}
