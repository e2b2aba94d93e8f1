package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Ad;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseAdsFragment$AjcClosure21 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure21(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slot 1 goes through Conversions.intValue before the body gets it. The body's result is returned, so the
    // wrapped method's return value is kept.
    return MaterialBaseAdsFragment.showAdPage_aroundBody20((MaterialBaseAdsFragment)state[0], Conversions.intValue(state[1]), (Ad)state[2], (JoinPoint)state[3]);
  }
}
