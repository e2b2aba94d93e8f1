// Stand-in for the Helpshift SDK's Core (obfuscated com.helpshift.a_2): init with the API provider,
// then install for an app; the SDK is not published. Install makes the in-process Platform.
package com.helpshift;

import android.app.Application;
import android.text.TextUtils;

import com.helpshift.common.platform.Platform;
import com.helpshift.support.Support;
import com.helpshift.util.PlatformHolder;

import java.util.Map;

public final class a_2 {
    static Support provider;

    public static void a(Support apiProvider) {
        provider = apiProvider;
    }

    /** Install fails (InstallException) without an init or without apiKey, domain and appId. */
    public static void a(Application application, String apiKey, String domain, String appId, Map config) throws com.helpshift.o.a_2 {
        if (provider == null) {
            throw new com.helpshift.o.a_2("install() called before init()");
        }
        if (TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(domain) || TextUtils.isEmpty(appId)) {
            throw new com.helpshift.o.a_2("apiKey, domain and appId are required");
        }
        PlatformHolder.setPlatform(new Platform(application, config));
    }
}
