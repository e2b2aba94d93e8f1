/*
 * An AspectJ around-closure: run ignores its argument and calls
 * MaterialFavoriteLocationsFragment.showPageBackFromStack_aroundBody4 with state[0] and state[1].
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowPageBackFromStackClosure extends AroundClosure {
	public ShowPageBackFromStackClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		return MaterialFavoriteLocationsFragment.showPageBackFromStack_aroundBody4(((MaterialFavoriteLocationsFragment)state[0]), ((JoinPoint)state[1]));
	}
}
