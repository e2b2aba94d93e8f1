/*
 * State has four entries: the fragment, a String, a PostResultContainer and the join point. run
 * casts them in that order and returns the result of showUniversalPostPage_aroundBody8.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.model.PostResultContainer;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialPostCategoriesFragment$AjcClosure9 extends AroundClosure {
    public MaterialPostCategoriesFragment$AjcClosure9(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialPostCategoriesFragment.showUniversalPostPage_aroundBody8((MaterialPostCategoriesFragment) state[0], (String) state[1], (PostResultContainer) state[2], (JoinPoint) state[3]);
    }
}
