/*
 * Switches on or off whether the implementer emits animation-end events.
 */
package com.elsanix.library.interfaces;

public interface OnAnimationEndSender {
    void turnOnAnimEndEvent();
    void turnOffAnimEndEvent();
}
