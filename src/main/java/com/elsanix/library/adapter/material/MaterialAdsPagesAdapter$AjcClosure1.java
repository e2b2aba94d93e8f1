/*
 * Holds the arguments of an intercepted performFragmentTransition call so around advice can
 * proceed with it. run passes the stored adapter, state, fragment and last argument to
 * performFragmentTransition_aroundBody0.
 */
package com.elsanix.library.adapter.material;

import android.support.v4.app.Fragment;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialAdsPagesAdapter$AjcClosure1 extends AroundClosure {
    public MaterialAdsPagesAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return MaterialAdsPagesAdapter.performFragmentTransition_aroundBody0((MaterialAdsPagesAdapter) state[0], state[1], (Fragment) state[2], state[3]);
    }
}
