/*
 * Wraps a call to MaterialAdFragment.captchaSolved_aroundBody68 for around advice: state holds the
 * fragment, a Bundle and the JoinPoint, and run ignores its args and returns null.
 */
package com.elsanix.library.fragment.material;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure69 extends AroundClosure
{
	public MaterialAdFragment$AjcClosure69(Object[] state){
		super(state);
	}
    
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.captchaSolved_aroundBody68((MaterialAdFragment)state[0], (Bundle)state[1], (JoinPoint)state[2]);
		return null;
	}
}
