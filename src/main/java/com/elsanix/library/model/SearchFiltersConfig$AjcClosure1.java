/*
 * run ignores its args, casts the three packed values in order and runs addFilter_aroundBody0. It
 * always returns null, since the body returns nothing.
 */
package com.elsanix.library.model;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state in the order addFilter packed it: config, name, join point.
 */
public class SearchFiltersConfig$AjcClosure1 extends AroundClosure {
	public SearchFiltersConfig$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		SearchFiltersConfig.addFilter_aroundBody0((SearchFiltersConfig) state[0], (String) state[1], (JoinPoint) state[2]);
		return null;
	}
}
