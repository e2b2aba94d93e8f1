/*
 * Lets the ThemesAspect around advice read listItemSecondFontColor from a MaterialPostFieldSetView
 * when a required field has an error and no override color, as its proceed step.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RequiredListItemColorClosure extends AroundClosure {

    public RequiredListItemColorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots hold this view, the target view and the join point, in the order
        // getRequiredFieldFontColor packs them; the int result is boxed.
        return Conversions.intObject(MaterialPostFieldSetView.requiredListItemColorBody((MaterialPostFieldSetView) state[0], (MaterialPostFieldSetView) state[1], (JoinPoint) state[2]));
    }
}
