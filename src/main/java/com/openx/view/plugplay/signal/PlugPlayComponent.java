/*
 * Holds a context between attach and onDetach. attach goes through onAttach, so a subclass that
 * overrides onAttach must call super or getContext stays null.
 */
package com.openx.view.plugplay.signal;

import android.content.Context;

/** A part of the SDK that works while attached to a context. */
public abstract class PlugPlayComponent {
    private Context context;

    public void attach(Context context) {
        onAttach(context);
    }

    public void onAttach(Context context) {
        this.context = context;
    }

    public void onDetach() {
        context = null;
    }

    public boolean isEnabled() {
        return true;
    }

    public Context getContext() {
        return context;
    }
}
