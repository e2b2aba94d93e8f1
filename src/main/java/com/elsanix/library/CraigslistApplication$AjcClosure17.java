/*
 * Around closure holding the application and the join point; run calls the
 * syncSearchAgentsOnLocationResult body with them and returns null.
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CraigslistApplication$AjcClosure17 extends AroundClosure {
	public CraigslistApplication$AjcClosure17(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CraigslistApplication.syncSearchAgentsOnLocationResult_aroundBody16((CraigslistApplication) state[0], (JoinPoint) state[1]);
		return null;
	}
}
