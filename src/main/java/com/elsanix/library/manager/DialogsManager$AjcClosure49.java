/*
 * Around-advice closure for showWarningPersonalsDialog.
 */
package com.elsanix.library.manager;

public class DialogsManager$AjcClosure49 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure49(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[2];
		state[0] = this.state[0];
		state[1] = this.state[1];
		// Slot 0 is kept boxed in the state and unboxed to int through Conversions.intValue; slot
		// 1 is the JoinPoint passed after it.
		DialogsManager.showWarningPersonalsDialog_aroundBody48(org.aspectj.runtime.internal.Conversions.intValue(state[0]),(org.aspectj.lang.JoinPoint) state[1]);
		return null;
	}
}
