/*
 * Cursor loader callbacks that also report their own integer id.
 */
package com.elsanix.library.interfaces.material;

import android.database.Cursor;
import android.support.v4.app.LoaderManager;

public interface LocalLoader extends LoaderManager.LoaderCallbacks<Cursor> {
    int getId();
}
