/*
 * Around-advice closure that unpacks the fragment and join point from its state and runs
 * showReplyTemplatesListPageBack_aroundBody0, ignoring run's arguments.
 */
package com.elsanix.library.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Auto-generated file. Do not modify!
 */
public class EditReplyTemplateFragment$AjcClosure1 extends AroundClosure {
	public EditReplyTemplateFragment$AjcClosure1(Object[] args) {super(args);}
	public Object run(Object[] args) {Object[] state = (Object[])this.state;
	 return EditReplyTemplateFragment.showReplyTemplatesListPageBack_aroundBody0((EditReplyTemplateFragment)state[0], (JoinPoint)state[1]);
	}
}
