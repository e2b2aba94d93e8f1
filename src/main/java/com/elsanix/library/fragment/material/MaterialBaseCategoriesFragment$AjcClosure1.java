/*
 * Runs the body of checkCategoryBeforeOpen when PitStopAspect's around advice proceeds. The state
 * array holds the fragment, the category, boxed x and y, and the join point, in the order the
 * advised method built it.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Category;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public
class MaterialBaseCategoriesFragment$AjcClosure1
  extends AroundClosure {
    public MaterialBaseCategoriesFragment$AjcClosure1(Object[] data) {
        super(data);
    }


    /**
     * The args parameter is ignored because everything comes from state. The ints are unboxed with
     * Conversions.intValue because the array stores them as objects, and null is returned because
     * the body is void.
     */
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MaterialBaseCategoriesFragment.checkCategoryBeforeOpen_aroundBody0((MaterialBaseCategoriesFragment)state[0],(Category)state[1],Conversions.intValue(state[2]),Conversions.intValue(state[3]),(JoinPoint)state[4]);
        return null;
    }
}
