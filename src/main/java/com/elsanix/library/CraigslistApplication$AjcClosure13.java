/*
 * Around closure holding the application and the join point; run passes them, in that order, to
 * the updateUserAttrLoc body and returns null.
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CraigslistApplication$AjcClosure13 extends AroundClosure {
	public CraigslistApplication$AjcClosure13(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CraigslistApplication.updateUserAttrLoc_aroundBody12((CraigslistApplication) state[0], (JoinPoint) state[1]);
		return null;
	}
}
