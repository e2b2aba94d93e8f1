/*
 * Persists fetched OMID JavaScript in the omid_js_store key-value store along with its save time
 * in Unix seconds; one shared instance lives in the nested holder class.
 */
package com.inmobi.ads.omid;

import com.inmobi.commons.core.storage.KeyValueStore;

public final class OmidJsStore {
    KeyValueStore store;

    private OmidJsStore() {
        store = KeyValueStore.getStore("omid_js_store");
    }

    public final void saveOmidJs(String omidJsString) {
        store.putString("omid_js_string", omidJsString);
        // Integer division truncates to whole seconds, e.g. 12345 ms is stored as 12.
        store.putLong("last_updated_ts", System.currentTimeMillis() / 1000);
    }

    //Holding singleton instance through inner class
    static final class SingletonHolder{
        public static OmidJsStore INSTANCE= new OmidJsStore();
    }
}
