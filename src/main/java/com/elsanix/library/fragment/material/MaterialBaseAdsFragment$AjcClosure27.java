/*
 * AspectJ around closure whose run ignores its args, passes the saved fragment and join point to
 * showSavedSearchesPageBack_aroundBody26, and returns the body's result to the aspect.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure27 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure27(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return MaterialBaseAdsFragment.showSavedSearchesPageBack_aroundBody26((MaterialBaseAdsFragment)state[0], (JoinPoint)state[1]);
  }
}
