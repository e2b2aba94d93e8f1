/*
 * Thread that runs the given Runnable at the lowest thread priority.
 */
package com.elsanix.library.async;

public final class LowPriorityThread extends Thread {

    public LowPriorityThread(Runnable runnable) {
	super(runnable);

	this.setPriority(MIN_PRIORITY);
    }
    
}
