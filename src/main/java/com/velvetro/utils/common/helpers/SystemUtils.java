package com.velvetro.utils.common.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * This class contains common system info.
 * 
 */
public class SystemUtils {

    /**
     * This is null when the property cannot be read.
     */
    public static final String LINE_SEPARATOR = getSystemProperty("line.separator");


    private static String getSystemProperty(String propName) {
        String propValue = null;
        try {
            // a SecurityException is thrown if the property cannot be accessed
            propValue = System.getProperty(propName);

        }catch(SecurityException ex)  {
            System.err.println("Caught a SecurityException reading the system property "
                    + "'" + propName + "'" + "; the SystemManager property value will default to null.");
        }
        return propValue;
    }

    /**
     *  Setup Wizard. We have to exclude this package from possible populars packages lists.
     */
    private final static String SETUP_WIZARD_PACKAGE = "com.google.android.setupwizard";

    /**
     * String array of excluded packages.
     */
    private final static String[] EXCLUDED_PACKAGES = {
            "com.android.browser",
            SETUP_WIZARD_PACKAGE
    };

    /**
     * String array of popular packages which have been confirmed which can be used to set as default.
     */
    private final static String[] INCLUDED_PACKAGES = {
            "com.android.chrome",
            "com.opera.browser",
            "org.mozilla.firefox",
            "org.mozilla.focus",
            "mobi.mgeek.tunnybrowser",
            "com.sec.android.app.sbrowser",
            "com.sec.android.app.sbrowser.beta",
            "com.ecosia.android",
            "com.microsoft.emmx",
            "com.duckduckgo.mobile.android",
            "com.transsion.phoenix",
    };

    /**
     * This static block will initialize member values only once after class loading.
     */
    static {
        // binarySearch in isAppPackageValid needs these arrays sorted, so the sort must run before
        // any lookup.
        Arrays.sort(EXCLUDED_PACKAGES);
        Arrays.sort(INCLUDED_PACKAGES);
    }

    ///////////////////// METHODS /////////////////////////////

    /**
     * Method which determine ActivityInfo of the default browser activity.
     *
     * @param context - Context
     * @return - ActivityInfo
     */
    public static ActivityInfo getDefaultBrowserActivityInfo(final Context context) {
        if (context == null) {
            return null;
        }

        ActivityInfo result = null;

        // A bare https URI is enough to match any app that handles web links.
        Uri randomUrl = Uri.parse("https://");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, randomUrl);

        // MATCH_DEFAULT_ONLY together with the resolver check rejects the chooser, which is
        // returned when no default is set.
        ResolveInfo resolveInfo = context.getPackageManager()
                .resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);

        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            if (!isActivityInfoResolver(resolveInfo.activityInfo)) {
                // The default browser is used only if it is on the included list and not on the
                // excluded list; otherwise installed browsers are tried.
                if (isAppPackageValid(resolveInfo.activityInfo.packageName)) {
                    result = resolveInfo.activityInfo;
                }
            }
        }

        if (result == null) {
            result = getOneOfInstalledBrowserInfo(context);
        }

        return result;
    }

    /**
     * Method which determine app package name which will be opened by {@link Intent#ACTION_VIEW}.
     * It's will be simple to find out default browser in the system.
     *
     * @param context - {@link Context}
     * @return - String package name
     */
    public static String getDefaultBrowserPackageName(Context context) {
        ActivityInfo activityInfo = getDefaultBrowserActivityInfo(context);
        if (activityInfo == null) {
            return null;
        } else {
            return activityInfo.packageName;
        }
    }

    /**
     * Obtains the class name of this application's launcher activity.
     *
     * @return the launcher activity class name, or null if none is found
     *
     * @param context - {@link Context}
     */
    public static String getLauncherClassName(Context context) {
        // The package name is compared without case; the first launcher activity of this package
        // wins.
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);

        for (final ResolveInfo resolveInfo : packageManager.queryIntentActivities(intent,0)) {
            if (resolveInfo.activityInfo.applicationInfo.packageName
                    .equalsIgnoreCase(context.getPackageName())) {
                return resolveInfo.activityInfo.name;
            }
        }

        return null;
    }

    public static boolean isSupported(Context context, Intent intent) {
        List<ResolveInfo> resolveInfos = resolveBroadcast(context, intent);
        // resolveBroadcast never returns null, so size() is safe here.
        return (resolveInfos.size() > 0);
    }

    public static List<ResolveInfo> resolveBroadcast(Context context, Intent intent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryBroadcastReceivers(intent, 0);
        if (resolveInfos == null) {
            resolveInfos = Collections.emptyList();
        }
        return resolveInfos;
    }

    ////////////////////// PRIVATE METHODS /////////////////////////

    /**
     * Method which compares {@code String} {@code packageName} with excluded list of packages which
     * not allow to set as a default.
     *
     *
     * @param packageName - String
     * @return true if package is not excluded and is in the white list of apps which can be used as Default browser
     */
    private static boolean isAppPackageValid(final String packageName) {
        // Passing the exclusion check is not enough; the package must also be on the included
        // list.
        return (Arrays.binarySearch(EXCLUDED_PACKAGES, packageName) < 0) &&
                (Arrays.binarySearch(INCLUDED_PACKAGES, packageName) >= 0);
    }

    /**
     * Method which returns the only installed browser, or the first one with a valid package.
     *
     * @param context - Context
     * @return ActivityInfo of the browser
     */
    private static ActivityInfo getOneOfInstalledBrowserInfo(final Context context) {
        Uri randomUrl = Uri.parse("https://");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, randomUrl);

        List<ResolveInfo> resolveInfoList = context.getPackageManager()
                .queryIntentActivities(browserIntent, 0);

        // A single installed handler is returned even when it is not on the included list.
        if (resolveInfoList.size() == 1) {
            ActivityInfo activityInfo = resolveInfoList.get(0).activityInfo;
            if (activityInfo!= null) {
                return activityInfo;
            }
        }

        for (final ResolveInfo resolveInfo : resolveInfoList) {
            final ActivityInfo activityInfo = resolveInfo.activityInfo;
            final String packageName = (activityInfo != null) ?
                    activityInfo.applicationInfo.packageName : null;

            if (!TextUtils.isEmpty(packageName) && isAppPackageValid(packageName)) {
                return activityInfo;
            }
        }

        return null;
    }

    /**
     * Support for some Android devices
     *
     * @param activityInfo to check
     * @return Whether this resolver activity info
     */

    private static boolean isActivityInfoResolver(final ActivityInfo activityInfo) {
        if (activityInfo == null || TextUtils.isEmpty(activityInfo.name)) {
            return false;
        } else {
            // The name is lowercased with the default locale before the match.
            return activityInfo.name.toLowerCase().contains("resolveractivity");
        }
    }

}
