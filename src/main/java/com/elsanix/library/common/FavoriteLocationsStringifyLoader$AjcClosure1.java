/*
 * Lets around advice on load resume the real body later: the constructor keeps the packed array,
 * and run() ignores its own argument and uses that array instead.
 */
package com.elsanix.library.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state load packed, in order, and runs its body.
 */
public class FavoriteLocationsStringifyLoader$AjcClosure1 extends AroundClosure {
	public FavoriteLocationsStringifyLoader$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		FavoriteLocationsStringifyLoader.load_aroundBody0((FavoriteLocationsStringifyLoader) state[0], (JoinPoint) state[1]);
		// The body returns nothing, so whoever proceeds through this closure always gets null
		// back.
		return null;
	}
}
