/*
 * An AspectJ around-closure: run ignores its argument, unpacks the state from showAdPage
 * (fragment, boxed position, ad, join point) and returns buildAdPageArgs' Bundle.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ShowAdPageClosure extends AroundClosure {
	public ShowAdPageClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		return MaterialFavoriteAdsFragment.buildAdPageArgs(((MaterialFavoriteAdsFragment)state[0]), Conversions.intValue(state[1]), ((Ad)state[2]), ((JoinPoint)state[3]));
	}
}
