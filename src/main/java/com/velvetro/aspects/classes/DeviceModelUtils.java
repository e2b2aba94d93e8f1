/*
 * Classifies the running device by comparing Build.MANUFACTURER, ignoring case, with one fixed
 * string; any other value, null included, gives OTHER.
 */
package com.velvetro.aspects.classes;

import android.os.Build;

/** Tells Amazon devices (which buy through Amazon IAP) from all others. */
public final class DeviceModelUtils {
    private DeviceModelUtils() {
    }

    public static DeviceModelType getDeviceModelType() {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER) ? DeviceModelType.AMAZON : DeviceModelType.OTHER;
    }
}
