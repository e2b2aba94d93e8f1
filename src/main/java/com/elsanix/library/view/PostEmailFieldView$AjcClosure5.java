/*
 * Counterpart of closure 3 for the no-error branch of the e-mail field color lookup. It returns
 * listItemSecondFontColor boxed via listItemSecondFontColor_aroundBody4.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Closure 3 and this one differ only in which static body they call, which keeps the two join
 * points of the field separate.
 */
public class PostEmailFieldView$AjcClosure5 extends AroundClosure {
	public PostEmailFieldView$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		PostEmailFieldView ajc$this = (PostEmailFieldView) state[0];
		PostEmailFieldView aThis = (PostEmailFieldView) state[1];
		JoinPoint tjp = (JoinPoint) state[2];
		return Conversions.intObject(PostEmailFieldView.listItemSecondFontColor_aroundBody4(ajc$this, aThis, tjp));
	}
}
