/*
 * Lets MainThreadAspect's around advice run the body of PasswordDialog.signIn: run unpacks the
 * dialog, email, password and join point in the order signIn stored them, and returns null.
 */
package com.elsanix.library.dialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PasswordDialog$AjcClosure1 extends AroundClosure {
	public PasswordDialog$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		PasswordDialog.signIn_aroundBody0((PasswordDialog) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
		return null;
	}
}
