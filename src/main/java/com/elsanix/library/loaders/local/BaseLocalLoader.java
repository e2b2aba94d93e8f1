/*
 * Shared base for the local loaders that swap one database cursor for another. It offers a single
 * static helper that releases the replaced cursor.
 */
package com.elsanix.library.loaders.local;

import android.database.Cursor;

import com.elsanix.library.interfaces.material.LocalLoader;

/**
 * Base of the local cursor loaders: closes a cursor that a new one replaces.
 */
public abstract class BaseLocalLoader implements LocalLoader {

    /**
     * Closes only a non-null old cursor that differs from the new one and is still open. Passing
     * the same cursor twice, for example (c, c), leaves it open.
     */
    public static void closeCursorIfNeeded(Cursor oldCursor, Cursor newCursor) {
        if (oldCursor != null && oldCursor != newCursor && !oldCursor.isClosed()) {
            oldCursor.close();
        }
    }
}
