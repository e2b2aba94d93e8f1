/*
 * Wraps a call to MaterialAdFragment.showCategoriesPageBack_aroundBody50 for around advice: state
 * holds only the fragment and the JoinPoint, and run returns that call's result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure51 extends AroundClosure
{
	public MaterialAdFragment$AjcClosure51(Object[] state){
		super(state);
	}
    
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return MaterialAdFragment.showCategoriesPageBack_aroundBody50((MaterialAdFragment)state[0], (JoinPoint)state[1]);
	}
}
