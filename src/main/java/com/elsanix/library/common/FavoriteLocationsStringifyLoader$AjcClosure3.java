/*
 * Lets around advice on loaded resume the real body later, using the array packed at the call and
 * not the argument given to run().
 */
package com.elsanix.library.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state loaded packed, in order, and runs its body.
 */
public class FavoriteLocationsStringifyLoader$AjcClosure3 extends AroundClosure {
	public FavoriteLocationsStringifyLoader$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		// state[1] is the String that loaded received. If the packing order changes, these casts
		// throw ClassCastException.
		FavoriteLocationsStringifyLoader.loaded_aroundBody2((FavoriteLocationsStringifyLoader) state[0], (String) state[1], (JoinPoint) state[2]);
		return null;
	}
}
