/*
 * Lets AspectJ around advice proceed into DialogsManager's showFlagDialog body: run copies the two
 * stored state slots, an Ad and the JoinPoint, and calls showFlagDialog_aroundBody10.
 */
package com.elsanix.library.manager;

import com.elsanix.library.model.Ad;

public class DialogsManager$AjcClosure11 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure11(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[2];
		state[0] = this.state[0];
		state[1] = this.state[1];
		DialogsManager.showFlagDialog_aroundBody10((Ad) state[0],(org.aspectj.lang.JoinPoint) state[1]);
		return null;
	}
}
