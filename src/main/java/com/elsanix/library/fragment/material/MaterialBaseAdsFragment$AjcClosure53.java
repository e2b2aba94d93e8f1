/*
 * AspectJ around closure whose run ignores its args and casts state slots to fragment,
 * AtomicBoolean, AtomicBooleanTimeout and join point for onAnimationEnd_aroundBody52. A slot of
 * the wrong type throws ClassCastException. It returns null.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.AtomicBooleanTimeout;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure53 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure53(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MaterialBaseAdsFragment.onAnimationEnd_aroundBody52((MaterialBaseAdsFragment)state[0], (AtomicBoolean)state[1], (AtomicBooleanTimeout)state[2], (JoinPoint)state[3]);
    return null;
  }
}
