/*
 * State is the fragment followed by the join point. showCantDeleteSearchAgentToast_aroundBody2
 * returns nothing, so run calls it and then returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSavedSearchesFragment$AjcClosure3 extends AroundClosure {
    public MaterialSavedSearchesFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialSavedSearchesFragment.showCantDeleteSearchAgentToast_aroundBody2((MaterialSavedSearchesFragment) state[0], (JoinPoint) state[1]);
        return null;
    }
}
