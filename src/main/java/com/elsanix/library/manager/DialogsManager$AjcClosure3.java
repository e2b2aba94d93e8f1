/*
 * Runs showProgressDialog_aroundBody2 when AspectJ around advice proceeds, handing over the one
 * stored slot, the JoinPoint, and returning null.
 */
package com.elsanix.library.manager;

public class DialogsManager$AjcClosure3 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure3(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[1];
		state[0] = this.state[0];
		DialogsManager.showProgressDialog_aroundBody2((org.aspectj.lang.JoinPoint) state[0]);
		return null;
	}
}
