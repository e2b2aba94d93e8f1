/*
 * Gives a wrapped String array its own named type through ArrayWrapper.
 */
package com.elsanix.library.model;

import com.velvetro.aspects.classes.ArrayWrapper;

public final class StringsArray extends ArrayWrapper<String> {


    public StringsArray(final String[] wrappedArray) {
        super(wrappedArray);
    }
}
