/*
 * Wraps a call to MaterialAdFragment.iterateImgs_aroundBody64 for around advice: state holds the
 * fragment, a CountDownLatch, an ImageSpans and the JoinPoint in that order; run ignores its args
 * and returns null.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.ImageSpans;

import java.util.concurrent.CountDownLatch;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure65 extends AroundClosure
{
	public MaterialAdFragment$AjcClosure65(Object[] state){
		super(state);
	}
    
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		MaterialAdFragment.iterateImgs_aroundBody64((MaterialAdFragment)state[0], (CountDownLatch)state[1], (ImageSpans)state[2], (JoinPoint)state[3]);
		return null;
	}
}
