/*
 * Supplies a Toolbar, for example to ToolbarBinder.bindToolbar.
 */
package com.elsanix.library.interfaces.material;

import android.support.v7.widget.Toolbar;

public interface ToolbarProvider {
    Toolbar getToolbar();
}
