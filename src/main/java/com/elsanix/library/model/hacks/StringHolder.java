package com.elsanix.library.model.hacks;

/**
 * Specialises ObjectHolder to String, with constructors for an empty or a preset value.
 */
public class StringHolder extends ObjectHolder<String> {

	public StringHolder() {
		super();
	}

	public StringHolder(String value) {
		super(value);
	}

}
