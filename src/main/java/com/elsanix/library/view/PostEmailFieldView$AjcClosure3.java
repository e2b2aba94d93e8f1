/*
 * Lets the theme aspect's around advice read an e-mail field view's listItemSecondFontColor on the
 * error branch. It unpacks view, target and join point from state and boxes the int result.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * State is indexed as getRequiredFieldFontColor fills it, so that array's order and this unpacking
 * must change together.
 */
public class PostEmailFieldView$AjcClosure3 extends AroundClosure {
	public PostEmailFieldView$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		PostEmailFieldView ajc$this = (PostEmailFieldView) state[0];
		PostEmailFieldView aThis = (PostEmailFieldView) state[1];
		JoinPoint tjp = (JoinPoint) state[2];
		return Conversions.intObject(PostEmailFieldView.listItemSecondFontColor_aroundBody2(ajc$this, aThis, tjp));
	}
}
