package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseAdsFragment$AjcClosure9 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure9(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Slot 1 goes through Conversions.intValue before being passed to the reload body. It returns null because
    // the body is void.
    MaterialBaseAdsFragment.reload_aroundBody8((MaterialBaseAdsFragment)state[0], Conversions.intValue(state[1]), (JoinPoint)state[2]);
    return null;
  }
}
