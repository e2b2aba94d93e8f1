/*
 * Proceed step that ThemesAspect's around advice can invoke: run ignores its args, casts the three
 * state slots back to view, target and JoinPoint, reads listItemSecondFontColor through
 * readListItemColor1 and returns it boxed as an Integer.
 */
package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Reads listItemSecondFontColor for ThemesAspect when the field has no error.
public class ListItemColorClosureTwo extends AroundClosure {

    public ListItemColorClosureTwo(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(
                PostNumberFieldView.readListItemColor1(
                        (PostNumberFieldView) state[0],
                        (PostNumberFieldView) state[1],
                        (JoinPoint) state[2]));
    }
}
