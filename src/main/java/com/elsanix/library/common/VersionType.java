package com.elsanix.library.common;

/**
 * Build flavor of the running app; UNDEFINED covers none of the others.
 */
public enum VersionType {

    /**
     * Current app build is free version.
     */
    FREE,

    /**
     * Current app build is paid version.
     */
    PAID,

    /**
     * Current app build is debug version.
     */
    DEBUG,

    /**
     * Version type is undefined.
     */
    UNDEFINED;

}
