/*
 * Around closure for showPostPersonalsSeekingTypePage_aroundBody4. run takes fragment, url,
 * PostResultContainer and join point from state, as packed by its show method, and returns the
 * Bundle the body builds.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalPostFragment$AjcClosure5 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalPostFragment.showPostPersonalsSeekingTypePage_aroundBody4((MaterialUniversalPostFragment) state[0], (String) state[1], (PostResultContainer) state[2], (JoinPoint) state[3]);
    }
}
