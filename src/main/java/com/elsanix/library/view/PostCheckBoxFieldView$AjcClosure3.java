/*
 * Lets the theme aspect's around advice read a check-box field view's listItemSecondFontColor on
 * the error branch: the state array carries the view twice and its join point, and run returns the
 * int boxed.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * run reads the field through listItemSecondFontColor_aroundBody2; Conversions.intObject boxes the
 * result because the around-advice protocol hands back Object.
 */
public class PostCheckBoxFieldView$AjcClosure3 extends AroundClosure {
	public PostCheckBoxFieldView$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		PostCheckBoxFieldView ajc$this = (PostCheckBoxFieldView) state[0];
		PostCheckBoxFieldView aThis = (PostCheckBoxFieldView) state[1];
		JoinPoint tjp = (JoinPoint) state[2];
		return Conversions.intObject(PostCheckBoxFieldView.listItemSecondFontColor_aroundBody2(ajc$this, aThis, tjp));
	}
}
