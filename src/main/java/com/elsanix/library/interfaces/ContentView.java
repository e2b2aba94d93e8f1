/*
 * Contract for content with an int id that reports its availability and is told when available.
 */
package com.elsanix.library.interfaces;

public interface ContentView {
    int id();
    boolean isAvailable();
    void onAvailable();
}
