/*
 * Collects the app's package name and version and a readable device name in one singleton, and
 * forwards device id requests to DeviceIdentifierHelper. One of the init overloads must fill the
 * version fields before their getters return anything but null or 0.
 */
package com.velvetro.utils.common.device;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.velvetro.utils.common.helpers.string.WordCapitalize;

public final class DeviceInfoHelper {

    private static final String TAG = DeviceInfoHelper.class.getSimpleName();

    private String appPackageName;
    private String appVersionName;
    private int appVersionCode;
    private AppVersionHelper appVersionHelper;
    private boolean testMode;

    private static class SingletonHolder {
        public static final DeviceInfoHelper instance = new DeviceInfoHelper();
    }

    public static DeviceInfoHelper getInstance() {
        return SingletonHolder.instance;
    }

    private DeviceInfoHelper() {
        this.appVersionHelper = new AppVersionHelper();
    }

    public DeviceInfoHelper init(String appPackageName, String appVersionName, int appVersionCode) {
        this.appPackageName = appPackageName;
        this.appVersionName = appVersionName;
        this.appVersionCode = appVersionCode;

        return this;
    }

    /**
     * Any failure sets the name to None, logs only in test mode and leaves the version code at its
     * earlier value, 0 if never set. setTestMode must therefore be called first for the log to
     * appear.
     */
    public DeviceInfoHelper init(Application application) {
        try {
            this.appPackageName = application.getPackageName();
            this.appVersionName = this.appVersionHelper.getAppVersionName(application);
            if (TextUtils.isEmpty(this.appVersionName)) {
                this.appVersionName = "None";
            }
            this.appVersionCode = this.appVersionHelper.getAppVersionCode(application);
        } catch (Exception e) {
            this.appVersionName = "None";
            if (isTestMode()) {
                Log.e(TAG, null, e);
            }
        }

        return this;
    }

    public int getAppVersionCode() {
        return this.appVersionCode;
    }

    public String getAppVersionName() {
        return this.appVersionName;
    }

    /**
     * Example: manufacturer Google and model Pixel 5 give Google Pixel 5 after the maker is
     * capitalized. A model that already starts with the maker, compared case-sensitively, is used
     * alone.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return WordCapitalize.capitalize(model);
        } else {
            return WordCapitalize.capitalize(manufacturer) + " " + model;
        }
    }

    public String getAppPackageName() {
        return this.appPackageName;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public boolean isTestMode() {
        return this.testMode;
    }

    /**
     * Uses the cached mode, so this only reads stored values and returns an empty string until a
     * lookup with caching off has stored one.
     */
    public String getDeviceId(Context context) {
        return DeviceIdentifierHelper.getInstance().retrieveInfo(context).getDeviceId();
    }

    public String getDeviceIdType(Context context) {
        return DeviceIdentifierHelper.getInstance().retrieveInfo(context).getDeviceIdType();
    }
}
