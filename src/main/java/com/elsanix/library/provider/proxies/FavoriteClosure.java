/*
 * Closure for favorite(Location). run ignores its parameter and calls favoriteBody with the proxy,
 * location and join point taken from state indices 0, 1 and 2.
 */
package com.elsanix.library.provider.proxies;

import com.elsanix.library.model.Location;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FavoriteClosure extends AroundClosure {
	public FavoriteClosure(Object[] state) {
		super(state);
	}
	@Override
	public Object run(Object[] state) {
		Object[] state$ = this.state;
		FavoriteLocationsContentProviderProxy.favoriteBody((FavoriteLocationsContentProviderProxy ) state$[0], (Location) state$[1], (JoinPoint) state$[2]);
		return null;
	}
}
