/*
 * Base CursorAdapter that keeps the Context given to its constructor in its own field, readable
 * and replaceable by subclasses through getContext and setContext; each constructor passes its
 * arguments unchanged to CursorAdapter.
 */
package com.elsanix.library.adapter;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;

public abstract class BaseCursorAdapter extends CursorAdapter {

    private Context context;

    protected Context getContext() {
        return context;
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    public BaseCursorAdapter(Context context, Cursor c) {
        super(context, c);
        setContext(context);
    }

    public BaseCursorAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        setContext(context);
    }

    public BaseCursorAdapter(Context context, Cursor c, int flags) {
        super(context, c, flags);
        setContext(context);
    }

}
