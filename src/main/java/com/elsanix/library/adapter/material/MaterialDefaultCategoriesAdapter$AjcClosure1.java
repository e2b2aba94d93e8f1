package com.elsanix.library.adapter.material;

import android.database.Cursor;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialDefaultCategoriesAdapter$AjcClosure1 extends AroundClosure {
    public MaterialDefaultCategoriesAdapter$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        MaterialDefaultCategoriesAdapter.swapCursor_aroundBody0((MaterialDefaultCategoriesAdapter) state[0], (Cursor) state[1], (JoinPoint) state[2]);
        return null;
    }
}
