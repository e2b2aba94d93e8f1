/*
 * Around-advice closure that unpacks the fragment and join point from its state and runs
 * showReplyTemplateChooserPageBack_aroundBody2, ignoring run's arguments.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Auto-generated file. Do not modify!
 */
public class EditReplyTemplateFragment$AjcClosure3 extends AroundClosure {
	public EditReplyTemplateFragment$AjcClosure3(Object[] args) {super(args);}
	public Object run(Object[] args) {Object[] state = (Object[])this.state;
	 return EditReplyTemplateFragment.showReplyTemplateChooserPageBack_aroundBody2((EditReplyTemplateFragment)state[0], (JoinPoint)state[1]);
	}
}
