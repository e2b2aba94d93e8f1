/*
 * The no-argument constructor starts with null. Reads and writes are unsynchronized, so threads
 * sharing one holder order their access themselves.
 */
package com.elsanix.library.model.hacks;

/**
 * Mutable holder of one value, so a shared field can keep the same holder while its value changes.
 */
public class ObjectHolder<T> {

	private T value;

	public ObjectHolder() {
	}

	public ObjectHolder(T value) {
		this.value = value;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
