/*
 * Lets ThemesAspect proceed to the raw textColor read: run unpacks state as view, target and join
 * point, calls textColor_aroundBody0 and boxes the int with Conversions.intObject.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UniversalListHeaderItemView$AjcClosure1
  extends AroundClosure
{
  public UniversalListHeaderItemView$AjcClosure1(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    return Conversions.intObject(UniversalListHeaderItemView.textColor_aroundBody0((UniversalListHeaderItemView)arrayOfObject[0], (UniversalListHeaderItemView)arrayOfObject[1], (JoinPoint)arrayOfObject[2]));
  }
}
