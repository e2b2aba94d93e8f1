/*
 * Wraps a call to MaterialAdFragment.showReplyTemplatePage_aroundBody38 for around advice: state
 * holds the fragment, an Ad and the JoinPoint, and run passes back that call's result.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure39 extends AroundClosure
{
	public MaterialAdFragment$AjcClosure39(Object[] state){
		super(state);
	}
    
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return MaterialAdFragment.showReplyTemplatePage_aroundBody38((MaterialAdFragment)state[0], (Ad)state[1], (JoinPoint)state[2]);
	}
}
