/*
 * Marks a Category as a header and upper-cases its name; a null or empty name is not applied.
 */
package com.elsanix.library.model;

import android.text.TextUtils;

public final class HeaderCategory extends Category {
    public HeaderCategory(String name) {
        setHeader(true);
        if (!TextUtils.isEmpty(name)) {
            setName(name.toUpperCase());
        }
    }
}
