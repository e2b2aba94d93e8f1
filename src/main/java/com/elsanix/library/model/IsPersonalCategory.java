/*
 * Creates a Category with the given personals flag set.
 */
package com.elsanix.library.model;

public final class IsPersonalCategory extends Category {
    public IsPersonalCategory(boolean isPersonals) {
        super();
        setPersonals(isPersonals);
    }
}
