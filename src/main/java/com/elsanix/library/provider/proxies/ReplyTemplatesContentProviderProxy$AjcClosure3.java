/*
 * Around closure for ReplyTemplatesContentProviderProxy.update: the same three slots as save,
 * receiver, ReplyTemplate and JoinPoint, are passed to update_aroundBody2, and run returns null.
 */
package com.elsanix.library.provider.proxies;

import com.elsanix.library.model.ReplyTemplate;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state update packed, in order, and runs its body.
 */
public class ReplyTemplatesContentProviderProxy$AjcClosure3 extends AroundClosure {
	public ReplyTemplatesContentProviderProxy$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ReplyTemplatesContentProviderProxy.update_aroundBody2((ReplyTemplatesContentProviderProxy) state[0], (ReplyTemplate) state[1], (JoinPoint) state[2]);
		return null;
	}
}
