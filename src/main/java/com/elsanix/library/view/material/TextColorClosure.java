/*
 * Lets the ThemesAspect around advice read a MaterialPostFieldSetTitleView's textColor field as
 * its proceed step.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class TextColorClosure extends AroundClosure {

    public TextColorClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots hold this view, the target view and the join point, in the order
        // getTextColor packs them; the int result is boxed.
        return Conversions.intObject(MaterialPostFieldSetTitleView.textColorAroundBody((MaterialPostFieldSetTitleView) state[0], (MaterialPostFieldSetTitleView) state[1], (JoinPoint) state[2]));
    }
}
