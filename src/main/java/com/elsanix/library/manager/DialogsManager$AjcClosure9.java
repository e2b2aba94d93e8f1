/*
 * Runs dismissLostConnectionDialog_aroundBody8 when AspectJ around advice proceeds; slot 0 stays
 * an Integer, so a null value is passed as is, and slot 1 is the JoinPoint.
 */
package com.elsanix.library.manager;

public class DialogsManager$AjcClosure9 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure9(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[2];
		state[0] = this.state[0];
		state[1] = this.state[1];
		DialogsManager.dismissLostConnectionDialog_aroundBody8((java.lang.Integer) state[0],(org.aspectj.lang.JoinPoint) state[1]);
		return null;
	}
}
