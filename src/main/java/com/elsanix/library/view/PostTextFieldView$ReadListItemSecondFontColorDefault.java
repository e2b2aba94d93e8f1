/*
 * Wraps the no-error read of listItemSecondFontColor as an AspectJ around closure. The state holds
 * the view twice and then the join point. run ignores its arguments, calls
 * PostTextFieldView.readListItemSecondFontColorDefault and boxes the int.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostTextFieldView$ReadListItemSecondFontColorDefault extends AroundClosure {
    public PostTextFieldView$ReadListItemSecondFontColorDefault(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
      Object[] state = this.state;
      int colorValue = PostTextFieldView.readListItemSecondFontColorDefault(((PostTextFieldView) state[0]), ((PostTextFieldView) state[1]), (JoinPoint) state[2]);
      return Conversions.intObject(colorValue);
    }
}
