package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseAdsFragment$AjcClosure5 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure5(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slot 1 goes through Conversions.intValue before being passed to the loadNativeAds body. It returns null
    // because the body is void.
    MaterialBaseAdsFragment.loadNativeAds_aroundBody4((MaterialBaseAdsFragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
