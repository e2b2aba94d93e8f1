/*
 * Around closure holding the application and the join point; run calls the
 * copySchemasDirAfterCheck body with them, in that order, and returns null.
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CraigslistApplication$AjcClosure5 extends AroundClosure {
	public CraigslistApplication$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CraigslistApplication.copySchemasDirAfterCheck_aroundBody4((CraigslistApplication) state[0], (JoinPoint) state[1]);
		return null;
	}
}
