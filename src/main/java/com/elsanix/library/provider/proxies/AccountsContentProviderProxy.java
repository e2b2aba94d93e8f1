/*
 * Deletes an account row through the system ContentResolver, passing the item's text as the only
 * selection argument and no selection clause.
 */
package com.elsanix.library.provider.proxies;

import android.content.ContentResolver;

import com.elsanix.library.model.UniversalListItem;
import com.elsanix.library.provider.Contract;
import com.velvetro.utils.common.managers.SystemManager;

public final class AccountsContentProviderProxy {

	private static final String TAG = AccountsContentProviderProxy.class.getSimpleName();

	protected ContentResolver getContentResolver() {
		return SystemManager.getInstance().getContentResolver();
	}
	
	public void delete(final UniversalListItem item) {
		// A null item is ignored without touching the resolver.
		if (item == null) {
			return;
		}

		final String accountValue = item.getText();
		
		final String[] selectionArgs = { accountValue };

		// With a null selection, the provider alone decides how accountValue matches rows.
		getContentResolver().delete(Contract.AccountItem.contentUri, null, selectionArgs);
	}
}
