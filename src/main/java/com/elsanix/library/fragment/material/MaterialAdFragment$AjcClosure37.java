/*
 * Wraps a call to MaterialAdFragment.replyWithTemplate_aroundBody36 for around advice: state holds
 * the fragment, one argument and the JoinPoint, and run ignores its args and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure37 extends AroundClosure
{
	public MaterialAdFragment$AjcClosure37(Object[] state){
		super(state);
	}
    
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.replyWithTemplate_aroundBody36((MaterialAdFragment)state[0], state[1], (JoinPoint)state[2]);
		return null;
	}
}
