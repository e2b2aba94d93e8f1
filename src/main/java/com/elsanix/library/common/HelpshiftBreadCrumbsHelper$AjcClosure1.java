/*
 * Lets around advice on fillUpBreadCrumbs resume the real body later, using the array packed at
 * the call and not the argument given to run().
 */
package com.elsanix.library.common;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state fillUpBreadCrumbs packed, in order, and runs its body.
 */
public class HelpshiftBreadCrumbsHelper$AjcClosure1 extends AroundClosure {
	public HelpshiftBreadCrumbsHelper$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		// No instance is unpacked: the body takes only the Runnable argument and the join point.
		// The body is void, so run() returns null.
		HelpshiftBreadCrumbsHelper.fillUpBreadCrumbs_aroundBody0((Runnable) state[0], (JoinPoint) state[1]);
		return null;
	}
}
