/*
 * Holds a category's child list and a separate hasSubcategories flag; the setters do not keep the
 * flag in step with the array.
 */
package com.elsanix.library.model;

import java.util.Arrays;

public final class SubCategories {

    private boolean hasSubcategories;

    private Category[] subcategories;

    public boolean hasSubcategories() {
        return hasSubcategories;
    }

    public void setHasSubcategories(boolean hasSubcategories) {
        this.hasSubcategories = hasSubcategories;
    }

    public Category[] getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(Category[] subcategories) {
        setSubcategories(subcategories, true);
    }

    /**
     * Arrays.sort reorders the caller's array in place and needs mutually comparable Category
     * elements; a null array skips the sort.
     */
    public void setSubcategories(Category[] subcategories, final boolean sort) {
        if (sort && subcategories != null) {
            Arrays.sort(subcategories);
        }
        this.subcategories = subcategories;
    }
}
