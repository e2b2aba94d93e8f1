/*
 * run casts four packed values (the sequence, the request, its result container and the join
 * point) and runs processResult_aroundBody2. It always returns null because the body returns
 * nothing.
 */
package com.elsanix.library.model;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state processResult packed, in order, and runs its body.
 */
public class ImageRequestSequence$AjcClosure3 extends AroundClosure {
	public ImageRequestSequence$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ImageRequestSequence.processResult_aroundBody2((ImageRequestSequence) state[0], (PostFormDataRequest) state[1], (PostResultContainer) state[2], (JoinPoint) state[3]);
		return null;
	}
}
