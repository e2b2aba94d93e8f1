/*
 * AspectJ around closure that BackgroundAspectV2 runs for postponedRestoreListViewState(). It
 * ignores its args and calls postponedRestoreListViewState_aroundBody4 with the saved fragment and
 * join point.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseListFragment$AjcClosure5 extends AroundClosure
{
  public MaterialBaseListFragment$AjcClosure5(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MaterialBaseListFragment.postponedRestoreListViewState_aroundBody4((MaterialBaseListFragment)state[0], (JoinPoint)state[1]);
    return null;
  }
}
