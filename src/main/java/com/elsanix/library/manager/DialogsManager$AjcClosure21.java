/*
 * When AspectJ around advice proceeds, run copies three stored slots, a String, a
 * CaptchaPendingType and the JoinPoint, and calls showCaptchaDialogV2_aroundBody20 with them in
 * that order.
 */
package com.elsanix.library.manager;

import com.elsanix.library.model.CaptchaPendingType;

public class DialogsManager$AjcClosure21 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure21(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[3];
		state[0] = this.state[0];
		state[1] = this.state[1];
		state[2] = this.state[2];
		DialogsManager.showCaptchaDialogV2_aroundBody20((java.lang.String) state[0],(CaptchaPendingType) state[1],(org.aspectj.lang.JoinPoint) state[2]);
		return null;
	}
}
