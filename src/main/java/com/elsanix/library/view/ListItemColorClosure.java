package com.elsanix.library.view;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Reads listItemSecondFontColor for ThemesAspect when a field with an error has no required colour.
public class ListItemColorClosure extends AroundClosure {

    public ListItemColorClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Boxes the int because run returns Object. State holds the view twice, then the join
        // point, as built in getRequiredFieldFontColor.
        return Conversions.intObject(
                PostNumberFieldView.readListItemColor(
                        (PostNumberFieldView) state[0],
                        (PostNumberFieldView) state[1],
                        (JoinPoint) state[2]));
    }
}
