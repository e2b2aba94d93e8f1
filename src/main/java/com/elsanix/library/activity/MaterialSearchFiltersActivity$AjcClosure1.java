/*
 * Lets the around advice on showSearchFiltersPage proceed. state[0] must be the activity and
 * state[1] the join point, and run ignores its own args and passes those two to
 * showSearchFiltersPage_aroundBody0.
 */
package com.elsanix.library.activity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * The around closure for showSearchFiltersPage; state holds the activity and the join point.
 */
public class MaterialSearchFiltersActivity$AjcClosure1 extends AroundClosure {
    public MaterialSearchFiltersActivity$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialSearchFiltersActivity.showSearchFiltersPage_aroundBody0((MaterialSearchFiltersActivity) state[0], (JoinPoint) state[1]);
    }
}
