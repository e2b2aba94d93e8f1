/*
 * AspectJ around closure whose state holds the service, the token and the join point in that
 * order; run passes them to the static sendRegistrationIdToBackend body.
 */
package com.elsanix.library;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CraigMessagingService$AjcClosure1 extends AroundClosure {
	public CraigMessagingService$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CraigMessagingService.sendRegistrationIdToBackend_aroundBody0((CraigMessagingService) state[0], (String) state[1], (JoinPoint) state[2]);
		return null;
	}
}
