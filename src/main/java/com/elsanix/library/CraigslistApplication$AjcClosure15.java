/*
 * Around closure whose state holds the application, a boxed boolean and the join point;
 * Conversions unboxes the boolean before the sendSupportNSAgentsFlag body is called, and null is
 * returned.
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CraigslistApplication$AjcClosure15 extends AroundClosure {
	public CraigslistApplication$AjcClosure15(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CraigslistApplication.sendSupportNSAgentsFlag_aroundBody14((CraigslistApplication) state[0], Conversions.booleanValue(state[1]), (JoinPoint) state[2]);
		return null;
	}
}
