package com.elsanix.library.analytics;

public enum FlagAdType {
    PROHIBITED, BEST_OF;

    @Override
    public String toString() {
        // Labels keep capitals and a space, e.g. BEST_OF gives "Best of".
        switch (this) {
            case PROHIBITED:
                return "Prohibited";
            case BEST_OF:
                return "Best of";
            default:
                return "";
        }
    }
}
