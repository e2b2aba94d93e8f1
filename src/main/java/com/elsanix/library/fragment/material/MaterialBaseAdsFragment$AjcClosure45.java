/*
 * AspectJ around closure whose run ignores its args and passes the saved fragment, ObjectChecker
 * and join point to fillMoPubLocalParams_aroundBody44, then returns null.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.interfaces.ObjectChecker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure45 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure45(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MaterialBaseAdsFragment.fillMoPubLocalParams_aroundBody44((MaterialBaseAdsFragment)state[0], (ObjectChecker)state[1], (JoinPoint)state[2]);
    return null;
  }
}
