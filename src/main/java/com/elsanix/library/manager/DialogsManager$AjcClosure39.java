/*
 * Around-advice closure for showInfoDialog, holding four state slots.
 */
package com.elsanix.library.manager;

public class DialogsManager$AjcClosure39 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure39(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[4];
		state[0] = this.state[0];
		state[1] = this.state[1];
		state[2] = this.state[2];
		state[3] = this.state[3];
		// Slots 0 and 1 are boxed ints unboxed through Conversions.intValue, slot 2 is a String
		// array and slot 3 the JoinPoint, passed in that order.
		DialogsManager.showInfoDialog_aroundBody38(org.aspectj.runtime.internal.Conversions.intValue(state[0]),org.aspectj.runtime.internal.Conversions.intValue(state[1]),(java.lang.String[]) state[2],(org.aspectj.lang.JoinPoint) state[3]);
		return null;
	}
}
