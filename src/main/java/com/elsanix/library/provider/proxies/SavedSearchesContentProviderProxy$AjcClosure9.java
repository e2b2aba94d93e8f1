/*
 * Around closure for SavedSearchesContentProviderProxy.showFailMessage: state holds just the
 * receiver and the JoinPoint in slots 0 and 1. run returns null.
 */
package com.elsanix.library.provider.proxies;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state showFailMessage packed, in order, and runs its body.
 */
public class SavedSearchesContentProviderProxy$AjcClosure9 extends AroundClosure {
	public SavedSearchesContentProviderProxy$AjcClosure9(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		SavedSearchesContentProviderProxy.showFailMessage_aroundBody8((SavedSearchesContentProviderProxy) state[0], (JoinPoint) state[1]);
		return null;
	}
}
