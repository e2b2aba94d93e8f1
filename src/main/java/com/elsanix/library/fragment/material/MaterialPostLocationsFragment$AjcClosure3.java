/*
 * State holds the fragment, a String and the join point. showExternalBrowserPageUi_aroundBody2
 * returns nothing, so run calls it with these values and then returns null.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostLocationsFragment$AjcClosure3 extends AroundClosure {
    public MaterialPostLocationsFragment$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialPostLocationsFragment.showExternalBrowserPageUi_aroundBody2((MaterialPostLocationsFragment) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
