/*
 * Around closure for fillMoPubLocalParams_aroundBody2. run unpacks the fragment, ObjectChecker and
 * join point from state in that order, calls the void body, and always hands null back to the
 * advice.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.interfaces.ObjectChecker;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSubSubCategoriesFragment$AjcClosure3 extends AroundClosure {
    public MaterialSubSubCategoriesFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialSubSubCategoriesFragment.fillMoPubLocalParams_aroundBody2((MaterialSubSubCategoriesFragment) state[0], (ObjectChecker) state[1], (JoinPoint) state[2]);
        return null;
    }
}
