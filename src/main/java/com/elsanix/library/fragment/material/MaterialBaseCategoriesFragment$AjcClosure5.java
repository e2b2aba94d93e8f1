/*
 * Runs the body of showAdsPage when FragmentsNavigatorAspect's around advice proceeds. The state
 * array holds the fragment, the search and the join point, in the order showAdsPage built it.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Search;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class MaterialBaseCategoriesFragment$AjcClosure5
  extends AroundClosure {
    public MaterialBaseCategoriesFragment$AjcClosure5(Object[] data) {
        super(data);
    }


    /**
     * Unlike the void closures, this one returns the body's Bundle, so the advice can pass it on
     * as showAdsPage's result.
     */
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        return MaterialBaseCategoriesFragment.showAdsPage_aroundBody4((MaterialBaseCategoriesFragment)state[0],(Search)state[1],(JoinPoint)state[2]);
    }
}
