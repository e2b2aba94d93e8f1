/*
 * AspectJ around closure whose run ignores its args, passes the saved fragment, string and join
 * point to showCategoriesPageBack_aroundBody24, and returns the body's result to the aspect.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure25 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure25(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    return MaterialBaseAdsFragment.showCategoriesPageBack_aroundBody24((MaterialBaseAdsFragment)state[0], (String)state[1], (JoinPoint)state[2]);
  }
}
