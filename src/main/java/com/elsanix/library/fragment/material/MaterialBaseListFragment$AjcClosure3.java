/*
 * AspectJ around closure that MainThreadAspect runs for restoreListViewState(). It ignores its
 * args and calls restoreListViewState_aroundBody2 with the saved fragment and join point.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseListFragment$AjcClosure3 extends AroundClosure
{
  public MaterialBaseListFragment$AjcClosure3(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MaterialBaseListFragment.restoreListViewState_aroundBody2((MaterialBaseListFragment)state[0], (JoinPoint)state[1]);
    return null;
  }
}
