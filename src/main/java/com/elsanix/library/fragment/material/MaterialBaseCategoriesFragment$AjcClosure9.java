/*
 * Runs the body of fillMoPubLocalParams when PitStopAspect's around advice proceeds. The state
 * array holds the fragment, the ObjectChecker and the join point, in the order the advised method
 * built it.
 */
package com.elsanix.library.fragment.material;

import com.elsanix.library.interfaces.ObjectChecker;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class MaterialBaseCategoriesFragment$AjcClosure9
  extends AroundClosure {
    public MaterialBaseCategoriesFragment$AjcClosure9(Object[] data) {
        super(data);
    }


    /**
     * The args parameter is ignored, and the checker is passed through from state even though the
     * body does not read it.
     */
    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MaterialBaseCategoriesFragment.fillMoPubLocalParams_aroundBody8((MaterialBaseCategoriesFragment)state[0],(ObjectChecker)state[1],(JoinPoint)state[2]);
        return null;
    }
}
