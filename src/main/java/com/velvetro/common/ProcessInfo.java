package com.velvetro.common;

/**
 * A flag for the whole process that tells whether code is running in the main application process.
 */
public final class ProcessInfo {

    // assume, that at start up application executes in context of the Main process
    public static boolean IS_MAIN_PROCESS = true;
}
