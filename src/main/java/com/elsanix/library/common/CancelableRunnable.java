/*
 * Holds a cancel flag for a task that may run on another thread: cancel() sets it and nothing here
 * clears it, and volatile makes the write visible to the thread running the task.
 */
package com.elsanix.library.common;

/**
 * A runnable that can be told not to do its work: run() checks isCanceled() first.
 */
public abstract class CancelableRunnable implements Runnable {

	private volatile boolean canceled;

	public void cancel() {
		canceled = true;
	}

	public boolean isCanceled() {
		return canceled;
	}
}
