/*
 * Declares a single refresh hook that takes no arguments and returns nothing.
 */
package com.openx.view.plugplay.signal.api;

public interface Refreshable {
    void refresh();
}
