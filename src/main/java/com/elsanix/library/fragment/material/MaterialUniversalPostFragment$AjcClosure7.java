/*
 * Around closure for showPostImageUploadPage_aroundBody6. run unpacks fragment, url,
 * PostResultContainer and join point from state in that order and returns the body's Bundle to the
 * advice.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialUniversalPostFragment$AjcClosure7 extends AroundClosure {
    public MaterialUniversalPostFragment$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialUniversalPostFragment.showPostImageUploadPage_aroundBody6((MaterialUniversalPostFragment) state[0], (String) state[1], (PostResultContainer) state[2], (JoinPoint) state[3]);
    }
}
