/*
 * Completion callback whose success carries a value of type T, while failure carries nothing.
 */
package com.elsanix.library.interfaces;

public interface CallbackWithArg<T> {
    void onSuccess(T arg);
    void onFail();
}
