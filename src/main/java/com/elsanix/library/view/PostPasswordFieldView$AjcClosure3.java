/*
 * Lets ThemesAspect's around advice perform the read of listItemSecondFontColor for an entry with
 * an error. run unpacks the stored view and join point, calls listItemSecondFontColor_aroundBody2
 * and boxes the int.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostPasswordFieldView$AjcClosure3 extends AroundClosure {
  public PostPasswordFieldView$AjcClosure3(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    int ret = PostPasswordFieldView.listItemSecondFontColor_aroundBody2((PostPasswordFieldView) state[0], (PostPasswordFieldView) state[1], (JoinPoint) state[2]);
    return Conversions.intObject(ret);
  }
}
