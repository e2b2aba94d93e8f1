/*
 * An around-closure whose run returns the fragment's backgroundDrawable field by passing the
 * fragment, target and join point held in its state to backgroundDrawable_aroundBody0.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostFormFragment$AjcClosure1
  extends AroundClosure
{
  public MaterialPostFormFragment$AjcClosure1(Object[] closureState)
  {
    super(closureState);
  }
  
  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // The state order (fragment, target, join point) matches the array built in notify, and run
    // ignores its own args.
    return MaterialPostFormFragment.backgroundDrawable_aroundBody0((MaterialPostFormFragment)state[0], (MaterialPostFormFragment)state[1], (JoinPoint)state[2]);
  }
}
