/*
 * Proceeds into showUnfavoriteDialog_aroundBody30 for AspectJ around advice.
 */
package com.elsanix.library.manager;

import com.elsanix.library.model.Ad;

public class DialogsManager$AjcClosure31 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure31(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[3];
		state[0] = this.state[0];
		state[1] = this.state[1];
		state[2] = this.state[2];
		// Slot 1 is cast to Integer rather than unboxed, so a null value reaches the body as null;
		// slot 2 is the JoinPoint.
		DialogsManager.showUnfavoriteDialog_aroundBody30((Ad) state[0],(java.lang.Integer) state[1],(org.aspectj.lang.JoinPoint) state[2]);
		return null;
	}
}
