/*
 * Proceeds into showLostConnectionDialog_aroundBody6 for AspectJ around advice; slot 0 is cast to
 * Integer, not unboxed, so null passes through, and slot 1 is the JoinPoint.
 */
package com.elsanix.library.manager;

public class DialogsManager$AjcClosure7 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure7(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[2];
		state[0] = this.state[0];
		state[1] = this.state[1];
		DialogsManager.showLostConnectionDialog_aroundBody6((java.lang.Integer) state[0],(org.aspectj.lang.JoinPoint) state[1]);
		return null;
	}
}
