/*
 * Carries an auto call's arguments into BackgroundAspectV2's around advice. run ignores its
 * parameter, unpacks the constructor's state array, unboxes the two flags at indices 1 and 2, and
 * calls autoBody.
 */
package com.elsanix.library.provider.proxies;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AutoClosure extends AroundClosure {
	public AutoClosure(Object[] state) {
		super(state);
	}
	@Override
	public Object run(Object[] state) {
		Object[] state$ = this.state;
		FavoriteLocationsContentProviderProxy.autoBody((FavoriteLocationsContentProviderProxy ) state$[0], Conversions.booleanValue(state$[1]), Conversions.booleanValue(state$[2]), (JoinPoint) state$[3]);
		return null;
	}
}
