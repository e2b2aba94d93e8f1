/*
 * Wraps the no-error read of listItemSecondFontColor as an AspectJ around closure. Its state holds
 * the view twice and then the join point. run ignores its arguments, calls
 * PostTextAreaFieldView.readListItemSecondFontColorDefault and boxes the int it returns.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostTextAreaFieldView$ReadListItemSecondFontColorDefault extends AroundClosure {
    public PostTextAreaFieldView$ReadListItemSecondFontColorDefault(Object[] args) { super(args); }
    @Override
    public Object run(Object[] args) {
      Object[] state = this.state;
      int colorValue = PostTextAreaFieldView.readListItemSecondFontColorDefault(((PostTextAreaFieldView) state[0]), ((PostTextAreaFieldView) state[1]), (JoinPoint) state[2]);
      return Conversions.intObject(colorValue);
    }
}
