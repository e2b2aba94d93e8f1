/*
 * AspectJ around closure whose run ignores its args, passes the saved fragment and join point to
 * showPageBackFromStack_aroundBody54, and returns the body's result.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure55 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure55(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return MaterialBaseAdsFragment.showPageBackFromStack_aroundBody54((MaterialBaseAdsFragment)state[0], (JoinPoint)state[1]);
  }
}
