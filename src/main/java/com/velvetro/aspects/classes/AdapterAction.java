/*
 * Plain constants without fields; ordinals follow declaration order, starting at LOAD_NATIVE_ADS.
 */
package com.velvetro.aspects.classes;

public enum AdapterAction {
    LOAD_NATIVE_ADS, HIDE_NATIVE_ADS, DESTROY_NATIVE_ADAPTER
}
