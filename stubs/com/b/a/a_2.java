// Stand-in for the Amplitude SDK's client (com.amplitude.api.AmplitudeClient, served by no
// registry in this form) under the shortened names the app calls: a() = getInstance,
// a(context, key) = initialize, a(bool) = enableLogging, b(bool) = trackSessionEvents,
// a(int) = setLogLevel, a(app) = enableForegroundTracking, d(id) = setUserId,
// a(json) = setUserProperties. It keeps what it is sent.
package com.b.a;

import android.app.Application;
import android.content.Context;

import org.json.JSONObject;

public class a_2 {
    private static final a_2 instance = new a_2();
    public String apiKey;
    public String userId;
    public boolean logging, sessionEvents, foregroundTracking;
    public int logLevel;
    public JSONObject userProperties = new JSONObject();

    public static a_2 a() {
        return instance;
    }

    public a_2 a(Context context, String key) {
        apiKey = key;
        return this;
    }

    public a_2 a(boolean enable) {
        logging = enable;
        return this;
    }

    public a_2 b(boolean enable) {
        sessionEvents = enable;
        return this;
    }

    public a_2 a(int level) {
        logLevel = level;
        return this;
    }

    public a_2 a(Application application) {
        foregroundTracking = true;
        return this;
    }

    public a_2 d(String id) {
        userId = id;
        return this;
    }

    public void a(JSONObject properties) {
        userProperties = properties;
    }
}
