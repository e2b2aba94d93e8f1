/*
 * Contract for opening support screens, named by ScreenType, and reporting whether one is visible.
 */
package com.helpshift.support.fragments;

/** Moves between the support screens. */
public interface ScreenNavigator {
    void onScreenVisibilityChanged(ScreenType screenType, boolean visible);

    void openScreen(ScreenType screenType, boolean addToBackStack);
}
