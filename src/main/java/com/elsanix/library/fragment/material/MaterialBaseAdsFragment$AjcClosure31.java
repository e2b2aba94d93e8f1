/*
 * AspectJ around closure whose run ignores its args, passes the saved fragment and join point to
 * cleanBadge_aroundBody30, and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure31 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure31(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MaterialBaseAdsFragment.cleanBadge_aroundBody30((MaterialBaseAdsFragment)state[0], (JoinPoint)state[1]);
    return null;
  }
}
