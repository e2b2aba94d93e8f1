/*
 * Closure for deleteAllSelectedFavoriteLocations. run ignores its parameter and calls the matching
 * body with the proxy at index 0 and the join point at index 1.
 */
package com.elsanix.library.provider.proxies;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteAllSelectedClosure extends AroundClosure {
	public DeleteAllSelectedClosure(Object[] state) {
		super(state);
	}
	@Override
	public Object run(Object[] state) {
		Object[] state$ = this.state;
		FavoriteLocationsContentProviderProxy.deleteAllSelectedFavoriteLocationsBody((FavoriteLocationsContentProviderProxy ) state$[0], (JoinPoint) state$[1]);
		return null;
	}
}
