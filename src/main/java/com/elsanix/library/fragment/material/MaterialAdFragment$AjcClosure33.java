/*
 * Wraps a call to MaterialAdFragment.print_aroundBody32 for around advice: state holds the
 * fragment, one argument and the JoinPoint, and run ignores its args and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure33 extends AroundClosure
{
	public MaterialAdFragment$AjcClosure33(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {

		Object[] state = this.state;
		MaterialAdFragment.print_aroundBody32((MaterialAdFragment) state[0], state[1], (JoinPoint) state[2]);
		return null;
	}

}
