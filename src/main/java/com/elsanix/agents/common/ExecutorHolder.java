/*
 * Runs submitted tasks one at a time in submission order on at most one thread, which ends after
 * 60 idle seconds.
 */
package com.elsanix.agents.common;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {

    public static final ThreadPoolExecutor SERIAL_EXECUTOR = new ThreadPoolExecutor(
            0, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
}
