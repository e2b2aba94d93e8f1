/*
 * Closure the around advice on MaterialSavedSearchesAdapter.swapCursor calls to proceed into the
 * adapter's original body.
 */
package com.elsanix.library.adapter.material;

import android.database.Cursor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialSavedSearchesAdapter$AjcClosure1 extends AroundClosure {
    public MaterialSavedSearchesAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialSavedSearchesAdapter.swapCursor_aroundBody0((MaterialSavedSearchesAdapter) state[0], (Cursor) state[1], (JoinPoint) state[2]);
        // The body is void, so proceeding always yields null to the advice.
        return null;
    }
}
