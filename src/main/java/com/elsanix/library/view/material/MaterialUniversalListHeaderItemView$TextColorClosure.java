/*
 * Carries the arguments of a textColor field read into the theme aspect's around advice; run
 * unpacks the target view, the field owner and the join point from state and returns the int from
 * textColorBody boxed as an Integer.
 */
package com.elsanix.library.view.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialUniversalListHeaderItemView$TextColorClosure extends AroundClosure {
    public MaterialUniversalListHeaderItemView$TextColorClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialUniversalListHeaderItemView target = (MaterialUniversalListHeaderItemView) state[0];
        MaterialUniversalListHeaderItemView mMaterialUniversalListHeaderItemView = (MaterialUniversalListHeaderItemView) state[1];
        return Conversions.intObject(MaterialUniversalListHeaderItemView.textColorBody(target, mMaterialUniversalListHeaderItemView, (JoinPoint) state[2]));
    }
}
