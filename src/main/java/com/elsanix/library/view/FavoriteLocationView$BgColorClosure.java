/*
 * Wraps a read of FavoriteLocationView's bgColor field as an AspectJ AroundClosure, so that
 * ThemesAspect's around advice in getBgColor can run the real read through run() and return the
 * color.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class FavoriteLocationView$BgColorClosure extends AroundClosure {
  public FavoriteLocationView$BgColorClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    // The state must hold the view twice and then the join point, in the order getBgColor builds
    // it. Any other order makes these casts fail.
    Object[] state = this.state;
    FavoriteLocationView outer = (FavoriteLocationView)state[0];
    FavoriteLocationView receiver = (FavoriteLocationView)state[1];
    JoinPoint thisJoinPointStaticPart = (JoinPoint)state[2];
    // run must return Object, so the int color is boxed before it is returned.
    Object ret = Conversions.intObject(FavoriteLocationView.readBgColor(outer, receiver, thisJoinPointStaticPart));
    return ret;
  }
}
