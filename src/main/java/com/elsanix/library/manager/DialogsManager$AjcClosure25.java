/*
 * Carries a PostedListingData and the JoinPoint for AspectJ around advice; run casts them back
 * from the stored state and calls showPostingActionsDialog_aroundBody24, returning null.
 */
package com.elsanix.library.manager;

import com.elsanix.library.model.PostedListingData;

public class DialogsManager$AjcClosure25 extends org.aspectj.runtime.internal.AroundClosure {
	public DialogsManager$AjcClosure25(java.lang.Object[] args) { super(args); }
	@Override
	public Object run(java.lang.Object[] args) {
		Object[] state = new Object[2];
		state[0] = this.state[0];
		state[1] = this.state[1];
		DialogsManager.showPostingActionsDialog_aroundBody24((PostedListingData) state[0],(org.aspectj.lang.JoinPoint) state[1]);
		return null;
	}
}
