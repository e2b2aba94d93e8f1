/*
 * Wraps the non-error read of PostRadioFieldView's listItemSecondFontColor so ThemesAspect's
 * around advice can run it as its proceed step.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostRadioFieldView$DefaultColorClosure extends AroundClosure {

  public PostRadioFieldView$DefaultColorClosure(Object[] args) {
     super(args);
  }

  @Override
  public Object run(Object[] args) {
     final Object state[] = this.state;
     // The state order must match the array built in getRequiredFieldFontColor: view, target, join
     // point.
     return Conversions.intObject(PostRadioFieldView.readListItemSecondFontColorDefault((PostRadioFieldView) state[0], (PostRadioFieldView) state[1], (JoinPoint) state[2]));
  }
}
