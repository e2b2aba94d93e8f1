/*
 * Wraps a call to MaterialAdFragment.markAdAsRead_aroundBody8 for around advice: state holds the
 * fragment, an AtomicBoolean, an AtomicBooleanTimeout and the JoinPoint in that order; run ignores
 * its args and returns null.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.AtomicBooleanTimeout;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure9 extends AroundClosure{
	public MaterialAdFragment$AjcClosure9(Object[] state) {
		super(state);
	}
    
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.markAdAsRead_aroundBody8((MaterialAdFragment)state[0], (AtomicBoolean)state[1], (AtomicBooleanTimeout)state[2], (JoinPoint)state[3]);
		return null;
	}
}
