/*
 * Wraps a call to MaterialAdFragment.updateDescription_aroundBody66 for around advice: state holds
 * only the fragment and the JoinPoint, and run ignores its args and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure67 extends AroundClosure
{
	public MaterialAdFragment$AjcClosure67(Object[] state){
		super(state);
	}
    
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.updateDescription_aroundBody66((MaterialAdFragment)state[0], (JoinPoint)state[1]);
		return null;
	}
}
