package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for showUniversalPostPage. run unpacks the fragment, URL and join point from state and
 * returns the Bundle built by showUniversalPostPage_aroundBody12, which holds the URL under
 * EXTRA_URL.
 */
public class MaterialBasePostFormFragment$AjcClosure13 extends AroundClosure {
    public MaterialBasePostFormFragment$AjcClosure13(Object[] args) {
        super(args);
    }

    public Object run(Object[] params) {
        Object[] state = this.state;
        return MaterialBasePostFormFragment.showUniversalPostPage_aroundBody12((MaterialBasePostFormFragment) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
