/*
 * Lets ThemesAspect proceed to the raw textColor read: run unpacks state as view, target and join
 * point, calls textColor_aroundBody0 and boxes the int with Conversions.intObject.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UniversalListButtonItemView$AjcClosure1
  extends AroundClosure
{
  public UniversalListButtonItemView$AjcClosure1(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    return Conversions.intObject(UniversalListButtonItemView.textColor_aroundBody0((UniversalListButtonItemView)arrayOfObject[0], (UniversalListButtonItemView)arrayOfObject[1], (JoinPoint)arrayOfObject[2]));
  }
}
