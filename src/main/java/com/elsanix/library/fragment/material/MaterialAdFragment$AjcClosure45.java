/*
 * Wraps a call to MaterialAdFragment.showInAppBrowserPage_aroundBody44 for around advice: state
 * holds the fragment, an Ad, a boxed boolean unwrapped through Conversions.booleanValue, and the
 * JoinPoint; run returns the call's result.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialAdFragment$AjcClosure45 extends AroundClosure
{
	public MaterialAdFragment$AjcClosure45(Object[] state){
		super(state);
	}
    
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return MaterialAdFragment.showInAppBrowserPage_aroundBody44((MaterialAdFragment)state[0], (Ad)state[1], Conversions.booleanValue(state[2]), (JoinPoint)state[3]);
	}
}
