/*
 * Wraps the error-branch read of a PostCalendarFieldView's listItemSecondFontColor so it can be
 * passed to ThemesAspect's around advice as a closure.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostCalendarFieldView$ListItemSecondFontColorWithErrorClosure extends AroundClosure {
    public PostCalendarFieldView$ListItemSecondFontColorWithErrorClosure(Object[] arguments) {
        super(arguments);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // run ignores its arguments and reads from the stored state: the view twice, then the join
        // point; the int result is boxed.
        return Conversions.intObject(PostCalendarFieldView.readListItemSecondFontColorWithError((PostCalendarFieldView)state[0], (PostCalendarFieldView)state[1], (JoinPoint)state[2]));
    }
}
