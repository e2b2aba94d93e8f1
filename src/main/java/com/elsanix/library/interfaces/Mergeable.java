/*
 * Combines this object with a newer object of the same type and returns the result.
 */
package com.elsanix.library.interfaces;

public interface Mergeable<T> {
    T merge(T newObject);
}
