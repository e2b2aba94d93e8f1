// Stand-in for the Helpshift SDK's ScreenTracker (which support screen is up); the SDK is not published.
package com.helpshift.common;

public class ScreenTracker {
    public enum Screen { CONVERSATION }

    Screen currentScreen;
    int resumed;

    public void onScreenResumed() {
        resumed++;
    }

    public void setCurrentScreen(Screen screen) {
        currentScreen = screen;
    }
}
