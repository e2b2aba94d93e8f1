/*
 * run casts the dispatcher, unboxes the packed Integer with Conversions.intValue and passes the
 * join point last to onCancelUpload_aroundBody0. It always returns null, and its own args are
 * ignored.
 */
package com.elsanix.library.model;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Unpacks the state onCancelUpload packed, in order, and runs its body.
 */
public class ImageRequestSequenceDispatcher$AjcClosure1 extends AroundClosure {
	public ImageRequestSequenceDispatcher$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ImageRequestSequenceDispatcher.onCancelUpload_aroundBody0((ImageRequestSequenceDispatcher) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
		return null;
	}
}
