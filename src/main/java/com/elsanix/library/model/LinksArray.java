/*
 * Holds an array of links by passing it to the ArrayWrapper base.
 */
package com.elsanix.library.model;

import com.velvetro.aspects.classes.ArrayWrapper;

public final class LinksArray extends ArrayWrapper<Link> {
    public LinksArray(Link[] items) {
        super(items);
    }
}
