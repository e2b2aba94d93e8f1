/*
 * Runs the body of fastLoad when PitStopAspect's around advice proceeds. The state array holds
 * only the fragment and the join point, since fastLoad takes no arguments.
 */
package com.elsanix.library.fragment.material;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public
class MaterialBaseCategoriesFragment$AjcClosure7
  extends AroundClosure {
    public MaterialBaseCategoriesFragment$AjcClosure7(Object[] data) {
        super(data);
    }


    public java.lang.Object run(java.lang.Object[] args) {
        Object[] state = this.state;
        MaterialBaseCategoriesFragment.fastLoad_aroundBody6((MaterialBaseCategoriesFragment)state[0],(JoinPoint)state[1]);
        return null;
    }
}
