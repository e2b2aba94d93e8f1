/*
 * The two device kinds that getDeviceModelType reports, AMAZON and OTHER.
 */
package com.velvetro.aspects.classes;

public enum DeviceModelType {
    AMAZON, OTHER
}
