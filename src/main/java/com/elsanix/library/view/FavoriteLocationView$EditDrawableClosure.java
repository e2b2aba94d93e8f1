/*
 * Wraps a read of FavoriteLocationView's editDrawable field as an AspectJ AroundClosure, so that
 * ThemesAspect's around advice in getEditDrawable can perform the real read through run().
 */
package com.elsanix.library.view;

import android.graphics.drawable.Drawable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FavoriteLocationView$EditDrawableClosure extends AroundClosure {
  public FavoriteLocationView$EditDrawableClosure(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    // The state layout matches getEditDrawable's array: the view, the same view, then the join
    // point.
    Object[] state = this.state;
    FavoriteLocationView outer = (FavoriteLocationView)state[0];
    FavoriteLocationView receiver = (FavoriteLocationView)state[1];
    JoinPoint thisJoinPointStaticPart = (JoinPoint)state[2];
    // A Drawable is already an Object, so unlike the int closures nothing needs boxing.
    Drawable ret = FavoriteLocationView.readEditDrawable(outer, receiver, thisJoinPointStaticPart);
    return ret;
  }
}
