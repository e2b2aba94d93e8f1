/*
 * Sizes pools at twice the processor count plus one, so 4 cores give 9.
 */
package com.velvetro.net;

public class BaseExecutorHolder {

	private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
	static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;
}
