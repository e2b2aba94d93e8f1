/*
 * AspectJ around closure whose run ignores its args, passes the saved fragment, Parcelable and
 * join point to bindSearch_aroundBody38, and returns null.
 */
package com.elsanix.library.fragment.material;

import android.os.Parcelable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure39 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure39(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MaterialBaseAdsFragment.bindSearch_aroundBody38((MaterialBaseAdsFragment)state[0], (Parcelable)state[1], (JoinPoint)state[2]);
    return null;
  }
}
