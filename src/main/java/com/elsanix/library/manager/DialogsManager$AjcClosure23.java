/*
 * Proceeds into showCaptchaDialog_aroundBody22 for AspectJ around advice.
 */
package com.elsanix.library.manager;

import com.elsanix.library.model.Captcha;

public class DialogsManager$AjcClosure23 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure23(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[3];
		state[0] = this.state[0];
		state[1] = this.state[1];
		state[2] = this.state[2];
		// Slot order is fixed as Captcha, then String, then JoinPoint; a state array built in
		// another order makes these casts throw ClassCastException.
		DialogsManager.showCaptchaDialog_aroundBody22((Captcha) state[0],(java.lang.String) state[1],(org.aspectj.lang.JoinPoint) state[2]);
		return null;
	}
}
