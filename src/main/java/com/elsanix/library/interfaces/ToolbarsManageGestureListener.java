package com.elsanix.library.interfaces;

/**
 * Receives gestures that should hide or show the toolbars.
 */
public interface ToolbarsManageGestureListener {
    void onToolbarsHideGesture();
    void onToolbarsShowGesture();
}
