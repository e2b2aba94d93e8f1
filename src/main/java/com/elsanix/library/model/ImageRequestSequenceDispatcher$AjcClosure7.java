/*
 * run casts the dispatcher, the form and the join point, in that order, and runs
 * onPrepareRemoving_aroundBody6. It ignores its args and always returns null.
 */
package com.elsanix.library.model;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state onPrepareRemoving packed, in order, and runs its body.
 */
public class ImageRequestSequenceDispatcher$AjcClosure7 extends AroundClosure {
	public ImageRequestSequenceDispatcher$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ImageRequestSequenceDispatcher.onPrepareRemoving_aroundBody6((ImageRequestSequenceDispatcher) state[0], (PostFormData) state[1], (JoinPoint) state[2]);
		return null;
	}
}
