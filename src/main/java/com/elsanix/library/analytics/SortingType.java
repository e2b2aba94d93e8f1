package com.elsanix.library.analytics;

public enum SortingType {
    DATE,
    PRICEASC,
    PRICEDESC,
    REL,
    NONE;

    @Override
    public String toString() {
        // NONE has no case of its own and falls into default, which also returns "none" for any
        // unmapped constant.
        switch (this) {
            case DATE:
                return "date";
            case PRICEASC:
                return "priceasc";
            case PRICEDESC:
                return "pricedesc";
            case REL:
                return "rel";
            default:
                return "none";
        }
    }
}
