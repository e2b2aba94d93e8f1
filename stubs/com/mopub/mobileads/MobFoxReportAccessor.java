// Stand-in for the MobFox MoPub adapter: only the members this app calls.
package com.mopub.mobileads;

import android.content.Context;

/** MobFox revenue reports; kept for the application that registers, nothing is reported. */
public class MobFoxReportAccessor {
    private static Context context;

    public static void register(Context appContext) { context = appContext.getApplicationContext(); }
}
