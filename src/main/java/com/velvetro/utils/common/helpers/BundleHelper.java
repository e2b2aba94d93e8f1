package com.velvetro.utils.common.helpers;

import android.os.Bundle;

/**
 * Contains {@link Bundle} methods realization.
 * 
 * @see Bundle
 * 
 */
public class BundleHelper {

	/**
	 * Combines two source {@link Bundle} objects to one result.
	 * 
	 * @param one
	 * @param two
	 * @return
	 */
	public static Bundle combineBundles(Bundle one, Bundle two) {
		
		// A new Bundle is built so neither input is changed. On a key clash, values from two win.
		if (one != null) {
			if (two != null) {
				one = new Bundle(one);
				one.putAll(two);
			}
		} else {
			// When one is null, two is returned as is, and it may be null as well.
			one = two;
		}

		return one;
	}
}
