/*
 * Around closure holding the application and the join point; run calls the
 * syncSearchAgentsWithContentSourceCheck body with them and returns null.
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CraigslistApplication$AjcClosure19 extends AroundClosure {
	public CraigslistApplication$AjcClosure19(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CraigslistApplication.syncSearchAgentsWithContentSourceCheck_aroundBody18((CraigslistApplication) state[0], (JoinPoint) state[1]);
		return null;
	}
}
