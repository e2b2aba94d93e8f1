/*
 * MraidExpander calls onComplete right after showing the dialog, if a callback is given.
 */
package com.openx.view.plugplay.mraid.methods;

/** Told when an expand has finished. */
public interface ExpandCallback {
    void onComplete();
}
