/*
 * Closure that an AspectJ around advice proceeds with to run the adapter's original
 * performFragmentTransition body.
 */
package com.elsanix.library.adapter.material;

import android.support.v4.app.Fragment;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialCategoriesPagesAdapter$AjcClosure1 extends AroundClosure {
    public MaterialCategoriesPagesAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // run ignores its args and uses the state captured at construction, in the order the body
        // expects.
        Object[] state = this.state;
        return MaterialCategoriesPagesAdapter.performFragmentTransition_aroundBody0((MaterialCategoriesPagesAdapter) state[0], state[1], (Fragment) state[2], state[3]);
    }
}
