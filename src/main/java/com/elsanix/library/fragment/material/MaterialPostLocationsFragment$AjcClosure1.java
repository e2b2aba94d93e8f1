/*
 * State is the fragment followed by the join point. run passes both to showPostPage_aroundBody0
 * and returns its result, ignoring its parameter.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostLocationsFragment$AjcClosure1 extends AroundClosure {
    public MaterialPostLocationsFragment$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostLocationsFragment.showPostPage_aroundBody0((MaterialPostLocationsFragment) state[0], (JoinPoint) state[1]);
    }
}
