/*
 * Pulls the "payload" string extra from an Intent and returns it as a one-entry map under the same
 * key. A null intent, missing extras, or a missing or non-string payload all give null.
 */
package com.elsanix.library.common;

import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class IntentPayload {

    private static final String JSON_PAYLOAD = "payload";

    public static Map<String,String> extract(Intent intent) {
        if(intent == null) {
            return null;
        }
        Bundle extras = intent.getExtras();
        if(extras == null) {
            return null;
        }
        Object v = extras.get(JSON_PAYLOAD);
        if(v instanceof String) {
            Map<String, String> payload = new HashMap();
            payload.put(JSON_PAYLOAD, (String)v);
            return payload;
        } else {
            return null;
        }
    }
}
