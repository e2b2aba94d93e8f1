/*
 * Wraps a call to MaterialAdFragment.showManageAccountPostingsPage_aroundBody56 for around advice:
 * state holds only the fragment and the JoinPoint, and run returns that call's result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure57 extends AroundClosure
{
	public MaterialAdFragment$AjcClosure57(Object[] state){
		super(state);
	}
    
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return MaterialAdFragment.showManageAccountPostingsPage_aroundBody56((MaterialAdFragment)state[0], (JoinPoint)state[1]);
	}
}
