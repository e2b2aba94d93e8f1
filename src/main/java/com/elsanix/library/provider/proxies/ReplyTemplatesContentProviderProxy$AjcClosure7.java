/*
 * Around closure for ReplyTemplatesContentProviderProxy.showSuccessMessage, which takes no
 * arguments, so state holds only the receiver and the JoinPoint. run returns null.
 */
package com.elsanix.library.provider.proxies;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state showSuccessMessage packed, in order, and runs its body.
 */
public class ReplyTemplatesContentProviderProxy$AjcClosure7 extends AroundClosure {
	public ReplyTemplatesContentProviderProxy$AjcClosure7(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ReplyTemplatesContentProviderProxy.showSuccessMessage_aroundBody6((ReplyTemplatesContentProviderProxy) state[0], (JoinPoint) state[1]);
		return null;
	}
}
