/*
 * Lets ThemesAspect proceed to the raw backgroundBarDrawable read: run unpacks state as view,
 * target and join point, and returns the Drawable from backgroundBarDrawable_aroundBody2 as it is,
 * since a reference needs no boxing.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UniversalListHeaderItemView$AjcClosure3
  extends AroundClosure
{
  public UniversalListHeaderItemView$AjcClosure3(Object[] paramArrayOfObject)
  {
    super(paramArrayOfObject);
  }
  
  @Override
  public Object run(Object[] paramArrayOfObject)
  {
    Object[] arrayOfObject = this.state;
    return UniversalListHeaderItemView.backgroundBarDrawable_aroundBody2((UniversalListHeaderItemView)arrayOfObject[0], (UniversalListHeaderItemView)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
  }
}
