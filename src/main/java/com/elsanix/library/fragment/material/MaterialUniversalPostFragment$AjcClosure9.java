/*
 * Around closure for showPostConfirmPage_aroundBody8. run ignores its argument array, casts state
 * to fragment, url, PostResultContainer and join point, and returns the Bundle the body builds.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalPostFragment$AjcClosure9 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalPostFragment.showPostConfirmPage_aroundBody8((MaterialUniversalPostFragment) state[0], (String) state[1], (PostResultContainer) state[2], (JoinPoint) state[3]);
    }
}
