/*
 * Decides whether an incoming push Intent should go to a service in this app, and if so starts
 * that service. componentName picks the target: a registration action goes to defComponent, and a
 * receive action gets a resolved service name only when its extras carry a non-empty tracking
 * value. check only asks whether a target exists. run also writes the component into the wrapped
 * intent and starts the service.
 */
package com.elsanix.library.model.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velvetro.utils.common.helpers.string.StringAnalyzer;
import com.swrve.sdk.SwrveHelper;

public final class SwrveIntent {

    private static final String TAG = "SwrveIntent";
    private final Context context;
    private final Intent intent;
    final String defComponent;

    public SwrveIntent(Context context, Intent intent, String defComponent) {
        this.context = context;
        this.intent = intent;
        this.defComponent = defComponent;
    }

    /**
     * Returns null, meaning not handled, when context or intent is null, when the action is none
     * of the three listed, or when a receive intent lacks a non-empty tracking value.
     */
    private ComponentName componentName() {
        if (context == null || intent == null)
            return null;

        String action = intent.getAction();

        boolean isRegistration = "com.amazon.device.messaging.intent.REGISTRATION".equals(action);
        if (isRegistration) {
            String packageName = context.getPackageName();
            return new ComponentName(packageName,
                    defComponent);
        }
        // If the intent is a receive message intent, we launch the IntentService that is built into
        // the Swrve SDKs.
        boolean isGCMRec = "com.google.android.c2dm.intent.RECEIVE".equals(action);
        boolean isADMRec = "com.amazon.device.messaging.intent.RECEIVE".equals(action);
        if (isGCMRec || isADMRec) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // The extras key is taken from the static field at this path when it yields a
                // String; otherwise "_p" is used.
                String swrveKey = getStaticStringFromPath("com.swrve.sdk.gcm.SwrveGcmConstants.SWRVE_TRACKING_KEY", "_p");
                if (extras.containsKey(swrveKey)) {
                    Object value = extras.get(swrveKey);
                    // A key that is present but mapped to null gives null here, which
                    // isNullOrEmpty rejects just as it rejects "".
                    String valueStr = (value != null ? value.toString() : null);
                    if (!SwrveHelper.isNullOrEmpty(valueStr)) {

                        // Same lookup, with defComponent as the fallback; if the result is null or
                        // empty there is no service to start.
                        String pn = getStaticStringFromPath("com.swrve.sdk.gcm.SwrveGcmConstants.SWRVE_DEFAULT_INTENT_SERVICE",
                                defComponent);
                        if (TextUtils.isEmpty(pn))
                            return null;

                        ComponentName cn = new ComponentName(context.getPackageName(), pn);

                        return cn;
                    }

                }
            }
        }

        return null;
    }

    public boolean check() {
        return componentName() != null;
    }

    /**
     * Resolves the component again instead of reusing check, so check followed by run resolves
     * twice; on success the intent given to the constructor is changed in place.
     */
    public boolean run() {
        ComponentName cn = componentName();
        if (cn != null) {
            intent.setComponent(cn);
            context.startService(intent);
            return true;
        }
        return false;
    }

    /**
     * Any exception from StringAnalyzer.getFieldValue is swallowed, and a null or non-String
     * result also falls back to def, so this method never throws.
     */
    private String getStaticStringFromPath(String path, String def) {
        Object value = null;
        try {
            value = StringAnalyzer.getFieldValue(path);
        } catch (Exception ignored) {
        }
        if (value instanceof String)
            return (String) value;
        return def;
    }

}
