/*
 * Reads the running app's version name and version code from its own package info. Each call does
 * a fresh PackageManager lookup with no extra flags and throws NameNotFoundException if the
 * package is not found.
 */
package com.velvetro.utils.common.device;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionHelper {

    public String getAppVersionName(Application context) throws PackageManager.NameNotFoundException {
        PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return pinfo.versionName;
    }

    public int getAppVersionCode(Application context) throws PackageManager.NameNotFoundException {
        PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return pinfo.versionCode;
    }
}
