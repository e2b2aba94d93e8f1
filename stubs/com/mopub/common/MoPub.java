// Stand-in for the MoPub SDK 5.x: only the members this app calls.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

/**
 * SDK entry. AD_SERVER_URL is the ad server the banners and native adapters ask:
 * GET {AD_SERVER_URL}?id={ad unit}&q={keywords}.
 */
public class MoPub {
    public static String AD_SERVER_URL = "https://ads.mopub.example/m/ad";
    private static SdkConfiguration configuration;
    private static PersonalInfoManager personalInfoManager;

    /**
     * True as soon as initializeSdk is called, before the listener runs; MoPub's is true only once
     * initialization finishes.
     */
    public static boolean isSdkInitialized() { return configuration != null; }

    public static void initializeSdk(Context context, SdkConfiguration sdkConfiguration, final SdkInitializationListener listener) {
        configuration = sdkConfiguration;
        personalInfoManager = new PersonalInfoManager();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onInitializationFinished();
                }
            }
        });
    }

    public static PersonalInfoManager getPersonalInformationManager() { return personalInfoManager; }
}
