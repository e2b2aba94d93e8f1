/*
 * Holds the adapter, cursor and join point so an around advice can run the swapCursor body through
 * run.
 */
package com.elsanix.library.adapter.material;

import android.database.Cursor;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MaterialFavoriteLocationsAdapter$SwapCursorClosure extends AroundClosure {
    public MaterialFavoriteLocationsAdapter$SwapCursorClosure(Object[] args) {
        super(args); }
    @Override
    public Object run(Object[] args) {
        // State order is set by swapCursor: adapter, cursor, join point.
        Object[] state = this.state;
        MaterialFavoriteLocationsAdapter.swapCursorBody((MaterialFavoriteLocationsAdapter) state[0], (Cursor) state[1], (JoinPoint) state[2]);
         return null;
     }
}
