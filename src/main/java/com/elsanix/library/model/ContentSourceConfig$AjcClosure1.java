/*
 * run ignores its args, casts the state in the order it was packed at construction and hands
 * pickFile_aroundBody0's result back to the advice. Packing in any other order fails here with a
 * ClassCastException.
 */
package com.elsanix.library.model;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state in the order pickFile packed it: folder, file name, join point.
 */
public class ContentSourceConfig$AjcClosure1 extends AroundClosure {
	public ContentSourceConfig$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		return ContentSourceConfig.pickFile_aroundBody0((String) state[0], (String) state[1], (JoinPoint) state[2]);
	}
}
