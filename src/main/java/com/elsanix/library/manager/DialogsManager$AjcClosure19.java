/*
 * Around-advice closure for the boolean-taking showNoLocationsDialog body.
 */
package com.elsanix.library.manager;

public class DialogsManager$AjcClosure19 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure19(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[2];
		state[0] = this.state[0];
		state[1] = this.state[1];
		// Slot 0 holds a boxed Boolean, unboxed through Conversions.booleanValue before the call;
		// slot 1 is the JoinPoint.
		DialogsManager.showNoLocationsDialog_aroundBody18(org.aspectj.runtime.internal.Conversions.booleanValue(state[0]),(org.aspectj.lang.JoinPoint) state[1]);
		return null;
	}
}
