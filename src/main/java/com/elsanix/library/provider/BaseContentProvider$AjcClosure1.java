/*
 * AspectJ around closure for the static BaseContentProvider.pickJsonFile, so state has no receiver
 * slot. run passes back what pickJsonFile_aroundBody0 returns instead of null.
 */
package com.elsanix.library.provider;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks state in the order pickJsonFile packed it: folder, file name, join point.
 */
public class BaseContentProvider$AjcClosure1 extends AroundClosure {
	public BaseContentProvider$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		return BaseContentProvider.pickJsonFile_aroundBody0((String) state[0], (String) state[1], (JoinPoint) state[2]);
	}
}
