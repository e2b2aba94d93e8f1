/*
 * Pairs an integer ad type with a mutable string-keyed parameter map.
 */
package com.inmobi.ads.renderer;

import java.util.HashMap;
import java.util.Map;

public final class AdParams {
    public int type;

    public Map<String, Object> params;

    public AdParams(int type) {
        this.type = type;
        this.params = new HashMap<String, Object>();
    }

    public final <T> T getParam(String key, Class<T> type) {
        Object o = this.params.get(key);
        // A missing key and a wrong type both yield null, e.g. a stored Integer read as
        // String.class.
        return type.isInstance(o) ? type.cast(o) : null;
    }
}
