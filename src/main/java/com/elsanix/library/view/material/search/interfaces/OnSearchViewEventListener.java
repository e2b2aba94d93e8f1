/*
 * Callback contract with three boolean visibility hooks, each taking an int view type.
 */
package com.elsanix.library.view.material.search.interfaces;

public interface OnSearchViewEventListener {
    boolean   viewVisible(int viewType);
    boolean   viewInvisible(int viewType);
    boolean   viewGone(int viewType);
}
