/*
 * Keeps the given array by reference, not as a copy, so later changes to it show through getItems.
 */
package com.velvetro.aspects.classes;

/** Holds an array as one object, so it can travel as a single argument or event value. */
public class ArrayWrapper<T> {
    private final T[] items;

    public ArrayWrapper(T[] items) {
        this.items = items;
    }

    public T[] getItems() {
        return items;
    }
}
