/*
 * Around closure for SavedSearchesContentProviderProxy.save: slots 0 to 2 hold the receiver, the
 * Search and the JoinPoint. run ignores its args parameter and returns null.
 */
package com.elsanix.library.provider.proxies;

import com.elsanix.library.model.Search;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state save packed, in order, and runs its body.
 */
public class SavedSearchesContentProviderProxy$AjcClosure1 extends AroundClosure {
	public SavedSearchesContentProviderProxy$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		SavedSearchesContentProviderProxy.save_aroundBody0((SavedSearchesContentProviderProxy) state[0], (Search) state[1], (JoinPoint) state[2]);
		return null;
	}
}
