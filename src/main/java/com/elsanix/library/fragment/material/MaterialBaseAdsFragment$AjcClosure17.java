/*
 * AspectJ around closure whose run ignores its args and calls trackSearch_aroundBody16 with the
 * fragment, ObjectChecker and join point saved in its state array, then returns null.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.interfaces.ObjectChecker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure17 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure17(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MaterialBaseAdsFragment.trackSearch_aroundBody16((MaterialBaseAdsFragment)state[0], (ObjectChecker)state[1], (JoinPoint)state[2]);
    return null;
  }
}
