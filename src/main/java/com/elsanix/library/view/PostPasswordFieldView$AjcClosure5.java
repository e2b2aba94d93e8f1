package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostPasswordFieldView$AjcClosure5 extends AroundClosure {
  public PostPasswordFieldView$AjcClosure5(Object[] args) {
    super(args);
  }

  /**
   * Same as AjcClosure3, but used for the read on an entry without an error. run unpacks the view
   * and join point from state, reads through listItemSecondFontColor_aroundBody4 and boxes the
   * result.
   */
  public Object run(Object[] args) {
    Object[] state = ((Object[]) this.state);
    int ret = PostPasswordFieldView.listItemSecondFontColor_aroundBody4((PostPasswordFieldView) state[0], (PostPasswordFieldView) state[1], (JoinPoint) state[2]);
    return Conversions.intObject(ret);
  }
}
