/*
 * Around closure holding the application and the join point; run calls the syncSearchAgents body
 * with them, in that order, and returns null.
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CraigslistApplication$AjcClosure23 extends AroundClosure {
	public CraigslistApplication$AjcClosure23(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CraigslistApplication.syncSearchAgents_aroundBody22((CraigslistApplication) state[0], (JoinPoint) state[1]);
		return null;
	}
}
