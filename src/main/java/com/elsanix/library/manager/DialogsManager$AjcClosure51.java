/*
 * Lets AspectJ around advice proceed into showPersonalsDialog_aroundBody50; run copies the one
 * stored slot, the JoinPoint, and returns null.
 */
package com.elsanix.library.manager;

public class DialogsManager$AjcClosure51 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure51(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[1];
		state[0] = this.state[0];
		DialogsManager.showPersonalsDialog_aroundBody50((org.aspectj.lang.JoinPoint) state[0]);
		return null;
	}
}
