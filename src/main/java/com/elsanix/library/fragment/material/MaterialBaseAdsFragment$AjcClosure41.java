/*
 * AspectJ around closure whose run ignores its args and passes the saved fragment, Category and
 * join point, cast in that order, to updateTitle_aroundBody40, then returns null.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Category;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialBaseAdsFragment$AjcClosure41 extends AroundClosure
{
  public MaterialBaseAdsFragment$AjcClosure41(Object[] args) { super(args); }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    MaterialBaseAdsFragment.updateTitle_aroundBody40((MaterialBaseAdsFragment)state[0], (Category)state[1], (JoinPoint)state[2]);
    return null;
  }
}
