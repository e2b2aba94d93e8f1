package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialBaseListFragment$AjcClosure1 extends AroundClosure
{
  public MaterialBaseListFragment$AjcClosure1(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The order is fragment, position, times, join point. Slots 1 and 2 go through Conversions.intValue before
    // being passed on.
    MaterialBaseListFragment.scrollToPosition_aroundBody0((MaterialBaseListFragment)state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), (JoinPoint)state[3]);
    return null;
  }
}
