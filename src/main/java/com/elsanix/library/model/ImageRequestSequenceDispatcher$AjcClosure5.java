/*
 * run casts the dispatcher, unboxes the packed Integer with Conversions.intValue, then casts the
 * result container and the join point for onImageUploaded_aroundBody4. It always returns null.
 */
package com.elsanix.library.model;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Unpacks the state onImageUploaded packed, in order, and runs its body.
 */
public class ImageRequestSequenceDispatcher$AjcClosure5 extends AroundClosure {
	public ImageRequestSequenceDispatcher$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ImageRequestSequenceDispatcher.onImageUploaded_aroundBody4((ImageRequestSequenceDispatcher) state[0], Conversions.intValue(state[1]), (PostResultContainer) state[2], (JoinPoint) state[3]);
		return null;
	}
}
