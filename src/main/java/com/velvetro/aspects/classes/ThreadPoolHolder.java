/*
 * Holds one shared thread pool sized from the CPU count; for example, 4 processors give 5 core
 * threads and a maximum of 9. The queue has no capacity bound, so tasks beyond the core threads
 * wait in it instead of starting extra threads.
 */
package com.velvetro.aspects.classes;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolHolder
{
	private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
	static final int CORE_POOL_SIZE = CPU_COUNT + 1;
	static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
	static final long KEEP_ALIVE_TIME = 1;
	public static final ExecutorService THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(
			CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
			TimeUnit.SECONDS,
			new LinkedBlockingQueue<Runnable>());
}
