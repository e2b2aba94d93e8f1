/*
 * Around closure for SavedSearchesContentProviderProxy.remove: slot 1 holds the int argument
 * boxed, which Conversions.intValue unboxes before remove_aroundBody4 runs. run returns null.
 */
package com.elsanix.library.provider.proxies;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Unpacks the state remove packed, in order, and runs its body.
 */
public class SavedSearchesContentProviderProxy$AjcClosure5 extends AroundClosure {
	public SavedSearchesContentProviderProxy$AjcClosure5(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		SavedSearchesContentProviderProxy.remove_aroundBody4((SavedSearchesContentProviderProxy) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
		return null;
	}
}
