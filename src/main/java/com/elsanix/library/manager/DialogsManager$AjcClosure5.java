/*
 * Runs dismissProgressDialog_aroundBody4 when AspectJ around advice proceeds, passing the
 * JoinPoint from the single stored slot and returning null.
 */
package com.elsanix.library.manager;

public class DialogsManager$AjcClosure5 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure5(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[1];
		state[0] = this.state[0];
		DialogsManager.dismissProgressDialog_aroundBody4((org.aspectj.lang.JoinPoint) state[0]);
		return null;
	}
}
