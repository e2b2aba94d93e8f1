/*
 * Wraps a call to MaterialAdFragment.loadImgsThenShow_aroundBody62 for around advice: state holds
 * only the fragment and the JoinPoint, and run ignores its args and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure63 extends AroundClosure
{
	public MaterialAdFragment$AjcClosure63(Object[] state){
		super(state);
	}
    
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.loadImgsThenShow_aroundBody62((MaterialAdFragment)state[0], (JoinPoint)state[1]);
		return null;
	}
}
