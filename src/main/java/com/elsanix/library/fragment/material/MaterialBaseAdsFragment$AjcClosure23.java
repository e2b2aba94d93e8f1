package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseAdsFragment$AjcClosure23 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure23(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The slot order is fragment, string, Conversions.intValue of slot 2, then join point. The body's result is
    // handed back to the aspect.
    return MaterialBaseAdsFragment.showAdsPage_aroundBody22((MaterialBaseAdsFragment)state[0], (String)state[1], Conversions.intValue(state[2]), (JoinPoint)state[3]);
  }
}
