/*
 * Same as closure 3, but for the no-error branch of the check-box color lookup: it unpacks the
 * view, target and join point from state and returns listItemSecondFontColor boxed.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * run goes through listItemSecondFontColor_aroundBody4, so each branch of
 * getRequiredFieldFontColor has its own closure and join point.
 */
public class PostCheckBoxFieldView$AjcClosure5 extends AroundClosure {
	public PostCheckBoxFieldView$AjcClosure5(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		PostCheckBoxFieldView ajc$this = (PostCheckBoxFieldView) state[0];
		PostCheckBoxFieldView aThis = (PostCheckBoxFieldView) state[1];
		JoinPoint tjp = (JoinPoint) state[2];
		return Conversions.intObject(PostCheckBoxFieldView.listItemSecondFontColor_aroundBody4(ajc$this, aThis, tjp));
	}
}
