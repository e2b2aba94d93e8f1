/*
 * Lets around advice on onResult resume the real body later: the constructor keeps the packed
 * array, and run() ignores its own argument and uses that array.
 */
package com.elsanix.library.common;

import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state onResult packed, in order, and runs its body.
 */
public class PostSignInResultCallback$AjcClosure1 extends AroundClosure {
	public PostSignInResultCallback$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		// state[1] is the PostResultContainer that onResult received. A different packing order
		// makes these casts throw.
		PostSignInResultCallback.onResult_aroundBody0((PostSignInResultCallback) state[0], (PostResultContainer) state[1], (JoinPoint) state[2]);
		return null;
	}
}
