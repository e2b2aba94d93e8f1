/*
 * Caches TransformersPool objects by string key and empties the whole cache when
 * XslSchemeUpdatedReceiver reports an update through either onUpdated callback. get, put and
 * containsKey synchronize on the map instance. The clearing code locks the same instance, so a
 * clear cannot interleave with those calls.
 */
package com.elsanix.library.core.parser.extra;

import com.elsanix.library.model.parser.TransformersPool;
import com.elsanix.library.receivers.XslSchemeUpdatedReceiver;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

public class XslSchemasHashMap extends android.support.v4.util.ArrayMap<String, TransformersPool> {
    private static final String TAG = XslSchemasHashMap.class.getSimpleName();

    /**
     * Each map owns its own receiver, and the constructor attaches the listener to it.
     */
    private XslSchemeUpdatedReceiver xslSchemeUpdatedReceiver = new XslSchemeUpdatedReceiver();

    private XslSchemeUpdatedReceiver getXslSchemeUpdatedReceiver() {
        return xslSchemeUpdatedReceiver;
    }

    public XslSchemasHashMap() {
        getXslSchemeUpdatedReceiver().setListener(new XslSchemeUpdatedReceiver.OnResultListener() {
            @Override
            public void onUpdated(Integer slot, String xslSchemaCurrentName, String xslSchemaCurrentFileName) {
                clearMap();
            }

            @Override
            public void onUpdated() {
                clearMap();
            }

            private void clearMap() {
                if (VelvetroApplication.DEBUG) {
                    Logger.d(TAG, "Clear XslSchemasHashMap");
                }
                // Locks the outer map rather than the anonymous listener, so it uses the same
                // monitor as the synchronized overrides.
                synchronized (XslSchemasHashMap.this) {
                    clear();
                }
            }
        });
    }

    @Override
    public synchronized TransformersPool get(Object key) {
        return super.get(key);
    }

    @Override
    public synchronized TransformersPool put(String key, TransformersPool value) {
        return super.put(key, value);
    }

    @Override
    public synchronized boolean containsKey(Object key) {
        return super.containsKey(key);
    }
}
