package com.elsanix.library.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state didSearchWithFilters packed, in order, and runs its body.
 */
public class SwrveHelper$AjcClosure1 extends AroundClosure {
	public SwrveHelper$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		SwrveHelper.didSearchWithFilters_aroundBody0((SwrveHelper) state[0], (String) state[1], (JoinPoint) state[2]);
		return null;
	}
}
