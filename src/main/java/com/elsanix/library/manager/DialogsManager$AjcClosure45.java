/*
 * Runs showProxyDialog_aroundBody44 for AspectJ around advice, taking its only argument, the
 * JoinPoint, from stored slot 0 and returning null.
 */
package com.elsanix.library.manager;

public class DialogsManager$AjcClosure45 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure45(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[1];
		state[0] = this.state[0];
		DialogsManager.showProxyDialog_aroundBody44((org.aspectj.lang.JoinPoint) state[0]);
		return null;
	}
}
