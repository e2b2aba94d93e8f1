/*
 * Completion callback with two outcomes, onSuccess without a value or onFail.
 */
package com.elsanix.library.interfaces;

public interface Callback {
    void onSuccess();
    void onFail();
}
