/*
 * run ignores its args, casts the packed sequence and join point, and runs
 * executeNextUi_aroundBody4. The advice always gets null back.
 */
package com.elsanix.library.model;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state executeNextUi packed, in order, and runs its body.
 */
public class ImageRequestSequence$AjcClosure5 extends AroundClosure {
	public ImageRequestSequence$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ImageRequestSequence.executeNextUi_aroundBody4((ImageRequestSequence) state[0], (JoinPoint) state[1]);
		return null;
	}
}
