/*
 * Lets the background around advice run the body of PasswordDialog$5.signInSyncBg: the constructor
 * stores the captured arguments, and run unpacks them, ignores its own args and returns null for
 * the void body.
 */
package com.elsanix.library.dialog;

import com.elsanix.library.model.PostResultContainer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PasswordDialog$5$AjcClosure1 extends AroundClosure {
	public PasswordDialog$5$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		// The indexes must match the state array built in signInSyncBg: handler, email, password,
		// result, callback, join point.
		PasswordDialog$5.signInSyncBg_aroundBody0((PasswordDialog$5) state[0], (String) state[1], (String) state[2], (PostResultContainer) state[3], (Runnable) state[4], (JoinPoint) state[5]);
		return null;
	}
}
