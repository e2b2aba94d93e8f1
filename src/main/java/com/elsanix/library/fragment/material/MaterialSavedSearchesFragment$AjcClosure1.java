/*
 * State holds the fragment, a Search and the join point. run casts them in that order, ignores its
 * parameter and returns the result of showAdsPage_aroundBody0.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.Search;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSavedSearchesFragment$AjcClosure1 extends AroundClosure {
    public MaterialSavedSearchesFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialSavedSearchesFragment.showAdsPage_aroundBody0((MaterialSavedSearchesFragment) state[0], (Search) state[1], (JoinPoint) state[2]);
    }
}
