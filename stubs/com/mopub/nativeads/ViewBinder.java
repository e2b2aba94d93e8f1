// Stand-in for the MoPub SDK 5.x (native ads): only the members this app calls.
package com.mopub.nativeads;

import java.util.HashMap;
import java.util.Map;

/** Which views of a native ad layout show which ad fields. */
public class ViewBinder {
    final int layoutId;
    final int mainImageId;
    final int titleId;
    final int textId;
    final Map<String, Integer> extras;

    ViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        mainImageId = builder.mainImageId;
        titleId = builder.titleId;
        textId = builder.textId;
        extras = builder.extras;
    }

    public static class Builder {
        private final int layoutId;
        private int mainImageId;
        private int titleId;
        private int textId;
        private final Map<String, Integer> extras = new HashMap<>();

        public Builder(int layoutId) { this.layoutId = layoutId; }
        public Builder mainImageId(int id) { mainImageId = id; return this; }
        public Builder titleId(int id) { titleId = id; return this; }
        public Builder textId(int id) { textId = id; return this; }
        public Builder addExtra(String key, int id) { extras.put(key, id); return this; }
        public ViewBinder build() { return new ViewBinder(this); }
    }
}
