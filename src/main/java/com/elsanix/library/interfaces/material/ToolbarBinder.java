/*
 * Sets up a toolbar from a provider on an AppCompat activity.
 */
package com.elsanix.library.interfaces.material;

import android.support.v7.app.AppCompatActivity;

public interface ToolbarBinder {
    void bindToolbar(AppCompatActivity activity, ToolbarProvider toolbarProvider);
}
