/*
 * Contract for starting and stopping location listening with an opaque argument, and for asking
 * whether listening is active.
 */
package com.elsanix.library.receivers.location;

public interface IAutoLocation {
    boolean listening();

    void startListenLocation(Object obj);

    void stopListenLocation(Object obj);
}
