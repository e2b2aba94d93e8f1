/*
 * Restores a SearchFieldsState from a byte array by delegating to its own fromBlob.
 */
package com.elsanix.library.model.extra.compat;

import com.elsanix.library.model.SearchFieldsState;

public final class SearchFieldsStateCompat {

	public static SearchFieldsState fromBlob(byte[] blob) {
		return SearchFieldsState.fromBlob(blob);
	}

}
