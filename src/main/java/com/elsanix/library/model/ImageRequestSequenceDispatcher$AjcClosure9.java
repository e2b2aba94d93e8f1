/*
 * run casts the dispatcher, the form, the result container and the join point, in that order, and
 * runs onImageRemoved_aroundBody8. It always returns null.
 */
package com.elsanix.library.model;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state onImageRemoved packed, in order, and runs its body.
 */
public class ImageRequestSequenceDispatcher$AjcClosure9 extends AroundClosure {
	public ImageRequestSequenceDispatcher$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ImageRequestSequenceDispatcher.onImageRemoved_aroundBody8((ImageRequestSequenceDispatcher) state[0], (PostFormData) state[1], (PostResultContainer) state[2], (JoinPoint) state[3]);
		return null;
	}
}
