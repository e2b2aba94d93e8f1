/*
 * Holds only a JoinPoint in its state; when AspectJ around advice proceeds, run hands it to
 * showNoLocationsDialog_aroundBody16 and returns null.
 */
package com.elsanix.library.manager;

public class DialogsManager$AjcClosure17 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure17(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[1];
		state[0] = this.state[0];
		DialogsManager.showNoLocationsDialog_aroundBody16((org.aspectj.lang.JoinPoint) state[0]);
		return null;
	}
}
