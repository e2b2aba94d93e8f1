/*
 * Wraps the error-path read of listItemSecondFontColor as an AspectJ around closure. Its state
 * holds the view twice and then the join point. run ignores its arguments, calls
 * PostTextAreaFieldView.readListItemSecondFontColor and boxes the int result.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostTextAreaFieldView$ReadListItemSecondFontColor extends AroundClosure {
    public PostTextAreaFieldView$ReadListItemSecondFontColor(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
      Object[] state = this.state;
      int colorValue = PostTextAreaFieldView.readListItemSecondFontColor(((PostTextAreaFieldView) state[0]), ((PostTextAreaFieldView) state[1]), (JoinPoint) state[2]);
      return Conversions.intObject(colorValue);
    }
}
