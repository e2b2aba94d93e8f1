/*
 * State holds two fragment references and the join point. textColor_aroundBody18 yields an int,
 * which Conversions.intObject boxes because run must return an Object.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MaterialPostCategoriesFragment$AjcClosure19 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure19(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.intObject(MaterialPostCategoriesFragment.textColor_aroundBody18((MaterialPostCategoriesFragment) state[0], (MaterialPostCategoriesFragment) state[1], (JoinPoint) state[2]));
    }
}
