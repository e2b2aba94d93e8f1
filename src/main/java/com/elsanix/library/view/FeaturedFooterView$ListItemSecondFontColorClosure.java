/*
 * Wraps a read of FeaturedFooterView's listItemSecondFontColor field as an AspectJ AroundClosure,
 * so that ThemesAspect's around advice in onInitViews can perform the real read through run().
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FeaturedFooterView$ListItemSecondFontColorClosure extends AroundClosure {
  public FeaturedFooterView$ListItemSecondFontColorClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    // The state layout must match onInitViews's array: the view, the same view, then the join
    // point.
    Object[] state = this.state;
    FeaturedFooterView outer = (FeaturedFooterView)state[0];
    FeaturedFooterView receiver = (FeaturedFooterView)state[1];
    JoinPoint thisJoinPointStaticPart = (JoinPoint)state[2];
    // run returns Object, so the int color is boxed.
    Object ret = Conversions.intObject(FeaturedFooterView.readListItemSecondFontColor(outer, receiver, thisJoinPointStaticPart));
    return ret;
  }
}
