/*
 * An around-closure whose run returns the fragment's textColor field, read through
 * textColor_aroundBody2 and boxed by Conversions.intObject because run must return an Object.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialPostFormFragment$AjcClosure3
  extends AroundClosure
{
  public MaterialPostFormFragment$AjcClosure3(Object[] closureState)
  {
    super(closureState);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The state array holds the fragment twice and then the join point, in the order notify builds
    // it.
    return Conversions.intObject(MaterialPostFormFragment.textColor_aroundBody2((MaterialPostFormFragment)state[0], (MaterialPostFormFragment)state[1], (JoinPoint)state[2]));
  }
}
