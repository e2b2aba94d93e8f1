/*
 * Passes one value to a task that may run on another thread. The value is set through the
 * constructor or setState(), and volatile makes the latest write visible to run().
 */
package com.elsanix.library.common;

/**
 * A runnable that carries one value, set before it runs and read with getState() inside run().
 */
public abstract class StateRunnable<T> implements Runnable {

	private volatile T state;

	/**
	 * Leaves state null until setState() is called, so run() must allow for null.
	 */
	public StateRunnable() {
	}

	public StateRunnable(T state) {
		this.state = state;
	}

	public T getState() {
		return state;
	}

	public void setState(T state) {
		this.state = state;
	}
}
