/*
 * Plain constants without fields; ordinals follow declaration order, with NONE at 0.
 */
package com.velvetro.aspects.classes;

public enum AdUnitType {
    NONE, MOPUB_REGULAR, MOPUB_ORIGINALE, MOPUB_NATIVE
}
