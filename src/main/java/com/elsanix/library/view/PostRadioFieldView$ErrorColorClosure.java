/*
 * Same closure shape as the default-color one, but used on the error path when no required-field
 * color has been resolved.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostRadioFieldView$ErrorColorClosure extends AroundClosure {

  public PostRadioFieldView$ErrorColorClosure(Object[] args) {
     super(args);
  }

  @Override
  public Object run(Object[] args) {
     final Object state[] = this.state;
     // The int is boxed because an around-closure's run must return an Object.
     return Conversions.intObject(PostRadioFieldView.readListItemSecondFontColorError((PostRadioFieldView) state[0], (PostRadioFieldView) state[1], (JoinPoint) state[2]));
  }
}
