/*
 * run ignores its args, casts the packed sequence and join point, and runs
 * executeNext_aroundBody0. The body returns nothing, so the advice always gets null.
 */
package com.elsanix.library.model;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state executeNext packed, in order, and runs its body.
 */
public class ImageRequestSequence$AjcClosure1 extends AroundClosure {
	public ImageRequestSequence$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ImageRequestSequence.executeNext_aroundBody0((ImageRequestSequence) state[0], (JoinPoint) state[1]);
		return null;
	}
}
