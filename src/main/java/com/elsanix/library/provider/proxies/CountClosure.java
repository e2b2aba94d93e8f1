/*
 * Closure handed to the background around advice for count(StateRunnable). run ignores its
 * parameter and calls countBody with the proxy, runnable and join point stored at indices 0 to 2.
 */
package com.elsanix.library.provider.proxies;

import com.elsanix.library.common.StateRunnable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CountClosure extends AroundClosure {
	public CountClosure(Object[] state) {
		super(state);
	}
	@Override
	public Object run(Object[] state) {
		Object[] state$ = this.state;
		FavoriteLocationsContentProviderProxy.countBody((FavoriteLocationsContentProviderProxy ) state$[0], (StateRunnable) state$[1], (JoinPoint) state$[2]);
		return null;
	}
}
