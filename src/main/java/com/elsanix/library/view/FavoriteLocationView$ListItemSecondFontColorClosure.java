/*
 * Wraps a read of FavoriteLocationView's listItemSecondFontColor field as an AspectJ
 * AroundClosure, so that ThemesAspect's around advice in getListItemSecondFontColor can perform
 * the real read through run().
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FavoriteLocationView$ListItemSecondFontColorClosure extends AroundClosure {
  public FavoriteLocationView$ListItemSecondFontColorClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    // The state must hold the view twice and then the join point, as getListItemSecondFontColor
    // builds it.
    Object[] state = this.state;
    FavoriteLocationView outer = (FavoriteLocationView)state[0];
    FavoriteLocationView receiver = (FavoriteLocationView)state[1];
    JoinPoint thisJoinPointStaticPart = (JoinPoint)state[2];
    // The int color is boxed because run returns Object.
    Object ret = Conversions.intObject(FavoriteLocationView.readListItemSecondFontColor(outer, receiver, thisJoinPointStaticPart));
    return ret;
  }
}
