/*
 * Wraps a call to MaterialAdFragment.showGalleryPage_aroundBody60 for around advice: state holds
 * the fragment, a String, an Ad and the JoinPoint in that order, and run returns the call's
 * result.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdFragment$AjcClosure61 extends AroundClosure
{
	public MaterialAdFragment$AjcClosure61(Object[] state){
		super(state);
	}
    
	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		return MaterialAdFragment.showGalleryPage_aroundBody60((MaterialAdFragment)state[0], (String)state[1], (Ad)state[2], (JoinPoint)state[3]);
	}
}
