/*
 * Around closure whose state holds only the join point, so running it calls the static
 * backgroundAspectInit body with no application instance and returns null.
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CraigslistApplication$AjcClosure11 extends AroundClosure {
	public CraigslistApplication$AjcClosure11(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CraigslistApplication.backgroundAspectInit_aroundBody10((JoinPoint) state[0]);
		return null;
	}
}
