package com.elsanix.library.analytics;

public enum GroupingType {
   DATE,
   AREA;

    @Override
    public String toString() {
        // Lowercase labels; the empty default is reached only by a constant added without a case.
        switch (this) {
            case DATE:
                return "date";
            case AREA:
                return "area";
            default:
                return "";
        }
    }
}
