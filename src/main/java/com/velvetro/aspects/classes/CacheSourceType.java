/*
 * An enum of cache source types whose only value is MIXED.
 */
package com.velvetro.aspects.classes;

public enum CacheSourceType {
    MIXED
}
