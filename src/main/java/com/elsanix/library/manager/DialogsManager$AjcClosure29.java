/*
 * Around-advice closure for showContactOwnerDialog, whose state has five slots.
 */
package com.elsanix.library.manager;

public class DialogsManager$AjcClosure29 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure29(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[5];
		state[0] = this.state[0];
		state[1] = this.state[1];
		state[2] = this.state[2];
		state[3] = this.state[3];
		state[4] = this.state[4];
		// Passes slots 0 to 3 as String, String array, String and String, and slot 4 as the
		// JoinPoint; a null slot passes through the casts unchanged.
		DialogsManager.showContactOwnerDialog_aroundBody28((java.lang.String) state[0],(java.lang.String[]) state[1],(java.lang.String) state[2],(java.lang.String) state[3],(org.aspectj.lang.JoinPoint) state[4]);
		return null;
	}
}
