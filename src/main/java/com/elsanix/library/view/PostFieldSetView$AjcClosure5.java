/*
 * Same closure shape for the branch where the group has no error. It calls the second copy of the
 * field-read body, and state holds this, target and join point in that order.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PostFieldSetView$AjcClosure5 extends AroundClosure {
    public PostFieldSetView$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(PostFieldSetView.listItemSecondFontColor_aroundBody4((PostFieldSetView)state[0], (PostFieldSetView)state[1], (JoinPoint)state[2]));
    }
}
