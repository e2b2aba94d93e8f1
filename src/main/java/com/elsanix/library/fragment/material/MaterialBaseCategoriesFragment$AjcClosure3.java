/*
 * Runs the body of the one-argument trackSearch when MainThreadAspect's around advice proceeds.
 * The state array holds the fragment, the category and the join point, in the order trackSearch
 * built it.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Category;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class MaterialBaseCategoriesFragment$AjcClosure3
  extends AroundClosure {
    public MaterialBaseCategoriesFragment$AjcClosure3(Object[] data) {
        super(data);
    }


    /**
     * The args parameter is ignored in favour of the captured state, and null stands in for the
     * void result.
     */
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MaterialBaseCategoriesFragment.trackSearch_aroundBody2((MaterialBaseCategoriesFragment)state[0],(Category)state[1],(JoinPoint)state[2]);
        return null;
    }
}
