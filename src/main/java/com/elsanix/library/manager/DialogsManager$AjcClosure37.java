/*
 * Copies two stored slots, a String and the JoinPoint, and calls
 * showRequestFailedWithotRetryDialog_aroundBody36 when AspectJ around advice proceeds; run returns
 * null.
 */
package com.elsanix.library.manager;

public class DialogsManager$AjcClosure37 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure37(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[2];
		state[0] = this.state[0];
		state[1] = this.state[1];
		DialogsManager.showRequestFailedWithotRetryDialog_aroundBody36((java.lang.String) state[0],(org.aspectj.lang.JoinPoint) state[1]);
		return null;
	}
}
