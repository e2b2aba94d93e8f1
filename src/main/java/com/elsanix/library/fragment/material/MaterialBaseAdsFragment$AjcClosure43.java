/*
 * AspectJ around closure whose run ignores its args, passes the saved fragment, string and join
 * point to setTitle_aroundBody42, and returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure43 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure43(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MaterialBaseAdsFragment.setTitle_aroundBody42((MaterialBaseAdsFragment)state[0], (String)state[1], (JoinPoint)state[2]);
    return null;
  }
}
