/*
 * Around closure for ReplyTemplatesContentProviderProxy.showFailMessage: state holds just the
 * receiver and the JoinPoint in slots 0 and 1. run returns null.
 */
package com.elsanix.library.provider.proxies;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state showFailMessage packed, in order, and runs its body.
 */
public class ReplyTemplatesContentProviderProxy$AjcClosure9 extends AroundClosure {
	public ReplyTemplatesContentProviderProxy$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ReplyTemplatesContentProviderProxy.showFailMessage_aroundBody8((ReplyTemplatesContentProviderProxy) state[0], (JoinPoint) state[1]);
		return null;
	}
}
