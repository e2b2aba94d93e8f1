package com.elsanix.library.manager;

/**
 * Around-advice closure for showCaptchaDialogV2; run replays the original body with the stored join
 * point, and never returns a value.
 */
public class DialogsManager$AjcClosure21 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure21(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[3];
		state[0] = this.state[0];
		state[1] = this.state[1];
		state[2] = this.state[2];
		// Slots 0 and 1 hold the url and the pending type, slot 2 the JoinPoint.
		DialogsManager.showCaptchaDialogV2_aroundBody20((java.lang.String) state[0], (com.elsanix.library.model.CaptchaPendingType) state[1], (org.aspectj.lang.JoinPoint) state[2]);
		return null;
	}
}
