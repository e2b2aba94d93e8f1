/*
 * An AspectJ around-closure: its run calls
 * MaterialFavoriteLocationsFragment.mainFontColor_aroundBody0 with the first three state entries,
 * ignoring its own argument, and boxes the int result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MainFontColorClosure extends AroundClosure {
	public MainFontColorClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		return Conversions.intObject(MaterialFavoriteLocationsFragment.mainFontColor_aroundBody0(((MaterialFavoriteLocationsFragment)state[0]), ((MaterialFavoriteLocationsFragment)state[1]), ((JoinPoint)state[2])));
	}
}
