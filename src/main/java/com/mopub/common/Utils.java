/*
 * Static helpers for launching a browser, reading display, user-agent and advertising-id data,
 * storing preferences, walking view trees, and checking extras and URLs. To open a URL,
 * openInBrowser asks getDefaultBrowserActivityInfo for a browser activity. That method skips the
 * system chooser and falls back to scanning the installed handlers. Two static fields carry state
 * between calls: uuid fills the advertising id that uuidUI later returns, and getAppRes caches the
 * Resources that dpiToPixels, isTablet and getSizeQualifier read. Most lookups swallow their
 * exceptions and return null, zero, false or a fixed string instead.
 */
package com.mopub.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.mopub.common.util.R;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class Utils {

    private static final String TAG = Utils.class.getSimpleName();

    /**
     * Shared by every caller of getAppRes and held weakly, so the cache never keeps Resources
     * alive on its own; once cleared, it is refilled from the next context passed in.
     */
    private static WeakReference<Resources> appResources;
    /**
     * Advertising id written only by uuid and read without locking by uuidUI; it is null until
     * uuid finds an id, and reset to null when the settings fallback lacks a limit_ad_tracking
     * entry.
     */
    private static String CACHED_UUID;

    public static String lowerCaseValue(final String value) {
        // Null and empty strings pass through unchanged; any other value is lowered with the
        // default locale.
        return !TextUtils.isEmpty(value) ? value.toLowerCase() : value;
    }


    /**
     * Fallback used when no default browser is set: it asks the PackageManager for every activity
     * that can view a bare https URI.
     */
    private static ActivityInfo getOneOfInstalledBrowserInfo(final Context context) {
        final Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        final List<ResolveInfo> browsableResolveInfoList = context.getPackageManager().
                queryIntentActivities(i, 0);
        // With exactly one handler, that handler is returned whatever its package. With two or
        // more, the first one outside com.android.browser wins. An empty list, or a list holding
        // only that package, yields null.
        if (browsableResolveInfoList.size() == 1) {
            final ActivityInfo info = browsableResolveInfoList.get(0).activityInfo;
            if (info != null) {
                return info;
            }
        } else {
            for (final ResolveInfo info : browsableResolveInfoList) {
                if (info.activityInfo != null &&
                        !info.activityInfo.applicationInfo.packageName.equals("com.android.browser")) {
                    return info.activityInfo;
                }
            }
        }
        return null;
    }


    /**
     * Matches the system chooser, whose class name contains resolveractivity. resolveActivity
     * returns the chooser when several apps handle the intent and none is the default, so it must
     * not be launched as a browser.
     */
    private static boolean isActivityInfoResolver(final ActivityInfo info) {
        return info != null && !TextUtils.isEmpty(info.name) &&
                info.name.toLowerCase().contains("resolveractivity");
    }


    public static ActivityInfo getDefaultBrowserActivityInfo(final Context context) {
        if (context == null) {
            return null;
        }

        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
        // MATCH_DEFAULT_ONLY limits the match to activities that accept CATEGORY_DEFAULT.
        final ResolveInfo defaultBrowserResolveInfo = context.getPackageManager().
                resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (defaultBrowserResolveInfo != null && defaultBrowserResolveInfo.activityInfo != null) {
            if (!isActivityInfoResolver(defaultBrowserResolveInfo.activityInfo)) {
                return defaultBrowserResolveInfo.activityInfo;
            }
        }

        // Reached on a null resolution or the chooser; the result may still be null when no
        // browser is found.
        return getOneOfInstalledBrowserInfo(context);
    }


    public static boolean openInBrowser(
            final Activity activity, final String url) {
        // A null activity, a finishing activity or an empty URL returns false without querying the
        // PackageManager.
        if (activity == null || activity.isFinishing() ||
                TextUtils.isEmpty(url)) {
            return false;
        }

        try {
            final ActivityInfo info = getDefaultBrowserActivityInfo(activity);
            if (info == null) {
                return false;
            }
            // Naming the explicit component sends the URL straight to the resolved browser, so the
            // chooser is never shown.
            final ComponentName componentName = new ComponentName(info.applicationInfo.packageName,
                    info.name);

            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse(url));
            // NEW_TASK starts the browser in its own task instead of on the calling activity's
            // stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(componentName);

            activity.startActivity(intent);
            return true;
        } catch (final ActivityNotFoundException e) {
            Log.e(TAG, null, e);
        } catch (final SecurityException e) {
            Log.e(TAG, null, e);
        }
        return false;
    }

    public static Resources getAppRes(final Context context) {
        Resources resources = null;
        // A cached Resources is reused even when a different context is passed; the given context
        // is read only after the weak reference has been cleared.
        if (appResources != null) {
            resources = appResources.get();
        }
        if (resources == null) {
            try {
                resources = context.getResources();
                appResources = new WeakReference<>(resources);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return resources;
    }

    public static int dpiToPixels(final float dpi, final Context context) {
        int value = 0;
        try {
            final Resources resources = getAppRes(context);
            final DisplayMetrics dm = (resources != null) ? resources.getDisplayMetrics() : null;
            if (dm != null) {
                // Adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at density 1.5
                // gives 4.5 + 0.5 = 5.0, so 5.
                value = (int) (dpi * dm.density + 0.5f);
            }
        } catch (Exception e) {
        }
        // Zero when resources or display metrics are unavailable, or when any step throws.
        return value;
    }


    public static String extractUserAgent(final Context context) {
        String userAgent;

        // A WebView may only be created on the main thread, so other threads read the JVM
        // http.agent property, which holds the default HTTP agent rather than the WebView string.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            userAgent = new WebView(context).getSettings().getUserAgentString();
        } else {
            userAgent = System.getProperty("http.agent");
        }

        return userAgent;
    }

    /**
     * Returns whatever the last uuid call stored; null before uuid has run or when it found no id.
     */
    public static String uuidUI() {
        return CACHED_UUID;
    }

    /**
     * Synchronized so concurrent calls don't interleave their writes to CACHED_UUID. The Play
     * services advertising-id client does blocking IPC and must not be called on the main thread.
     */
    public static synchronized void uuid(final Context context) {
        try {
            final int isGooglePlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            // SERVICE_VERSION_UPDATE_REQUIRED is accepted too, so an installed but outdated Play
            // services is still asked for the id; any other status falls through to the settings
            // lookup.
            if (isGooglePlayServicesAvailable == ConnectionResult.SUCCESS || isGooglePlayServicesAvailable == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                final AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (info != null) {
                    final boolean limitAdTrackingEnabled = info.isLimitAdTrackingEnabled();
                    CACHED_UUID = info.getId();
                    Log.d(TAG, "advertisingId: " + CACHED_UUID + ", limitAdTracking: " + limitAdTrackingEnabled + " case Google");
                    // The settings lookup below runs only when Play services gave no info or threw
                    // one of the caught exceptions.
                    return;
                }
            }
        } catch (IOException e) {
            Log.e(TAG, null, e);
        } catch (GooglePlayServicesNotAvailableException e) {
            Log.e(TAG, null, e);
        } catch (GooglePlayServicesRepairableException e) {
            Log.e(TAG, null, e);
        }

        try {
            final ContentResolver contentResolver = context.getContentResolver();
            // getInt without a default throws SettingNotFoundException when limit_ad_tracking is
            // absent, so advertising_id is read only on devices that define that flag.
            final boolean limitAdTracking = (Settings.Secure.getInt(contentResolver, "limit_ad_tracking") != 0);
            CACHED_UUID = Settings.Secure.getString(contentResolver, "advertising_id");
            Log.d(TAG, "advertisingId: " + CACHED_UUID + ", limitAdTracking: " + limitAdTracking + " case Amazon");
        } catch (Settings.SettingNotFoundException e) {
            // Clears any id left by an earlier call, so uuidUI reports null rather than an earlier
            // value.
            CACHED_UUID = null;
        }
    }

    public static boolean isTablet(final Context context) {
        final Resources resources = getAppRes(context);
        if (resources != null) {
            try {
                // A missing resource throws and lands in the catch, so the result is false.
                return resources.getBoolean(R.bool.is_tablet);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public static String getSizeQualifier(final Context context) {
        final Resources resources = getAppRes(context);
        if (resources != null) {
            try {
                return resources.getString(R.string.size_qualifier);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returned when resources are unavailable or the string lookup throws.
        return "undefined";
    }

    public static void putStringToSharedPref(final Context context, final String groupKey, final String key, final String value) {
        // The file name joins the context's class name, relative to its package, with groupKey.
        // The same groupKey used from an Activity and from the Application therefore reads and
        // writes different files.
        SharedPreferences preferences = context.getSharedPreferences(
                getLocalClassName(context) + "_" +
                        groupKey, Context.MODE_PRIVATE);
        // commit writes to disk synchronously on the calling thread.
        preferences.edit().putString(key, value).commit();
    }

    public static String getStringFromSharedPref(final Context context, final String groupKey, final String key) {
        SharedPreferences preferences = context.getSharedPreferences(
                getLocalClassName(context) + "_" +
                        groupKey, Context.MODE_PRIVATE);
        // Null when the key or the file is absent.
        return preferences.getString(key, null);
    }

    private static String getLocalClassName(final Context context) {
        final String pkg = context.getPackageName();
        final String clsName = context.getClass().getName();
        final int packageLen = pkg.length();
        // Strips the package prefix only when a dot follows it. With package com.example.app,
        // com.example.app.ui.MainActivity becomes ui.MainActivity, while com.example.appx.Main is
        // returned in full.
        if (!clsName.startsWith(pkg) || clsName.length() <= packageLen ||
                clsName.charAt(packageLen) != '.') {
            return clsName;
        }

        return clsName.substring(packageLen + 1);
    }


    public static HashSet<View> findChildViews(final ViewGroup viewGroup,
                                               final Class<?> classType) {
        // Always returns a set, which is empty for a null group or type. The HashSet keeps each
        // view only once.
        final HashSet<View> viewHashSet = new HashSet<>();
        if (viewGroup == null || classType == null) {
            return viewHashSet;
        }

        // isAssignableFrom also accepts subclasses, and the root itself is included when it
        // matches. Nested ViewGroups are tested by the recursive call, which walks the tree depth
        // first.
        if (classType.isAssignableFrom(viewGroup.getClass())) {
            viewHashSet.add(viewGroup);
        }

        if (viewGroup.getChildCount() == 0) {
            return viewHashSet;
        }

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            final View child = viewGroup.getChildAt(i);

            if (child instanceof ViewGroup) {
                viewHashSet.addAll(findChildViews((ViewGroup) child, classType));
            } else {
                if (classType.isAssignableFrom(child.getClass())) {
                    viewHashSet.add(child);
                }
            }
        }

        return viewHashSet;
    }

    /**
     * Validates that the required extras are present in the given extras map.
     *
     * @param extras           extras to validate
     * @param requiredExtras   keys that must be present (compared case-insensitively)
     * @return true if the extras pass the validation, false otherwise
     */
    public static boolean extrasAreValid(final Map<String, ?> extras,
                                         final String[] requiredExtras) {
        // With no required keys, any input passes, even a null map.
        if (requiredExtras == null || requiredExtras.length == 0) {
            return true;
        }
        if (extras == null || extras.isEmpty()) {
            return false;
        }

        int requiredExtrasHits = 0;

        // Each pair of map key and required entry that match case-insensitively adds one hit, and
        // empty required entries never match. Example: required {"id","zone"} and keys
        // {"ID","zone","x"} give 2 hits, equal to the array length, so the result is true.
        for (final String key : extras.keySet()) {
            for (final String requiredExtra : requiredExtras) {
                if (!TextUtils.isEmpty(requiredExtra) && requiredExtra.equalsIgnoreCase(key)) {
                    requiredExtrasHits++;
                }
            }
        }

        // A single missing key leaves the hit count below the array length, giving false.
        return (requiredExtrasHits == requiredExtras.length);
    }

    public static String fixUrl(final String url, final String hostUrl) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        String resultUrl = url;
        if (!resultUrl.startsWith("http:") && !resultUrl.startsWith("https:")) {
            if (resultUrl.startsWith("//")) {
                resultUrl = hostUrl + ":" + resultUrl;
            } else {
                resultUrl = hostUrl + "://" + resultUrl;
            }
        }

        return resultUrl;
    }
}
