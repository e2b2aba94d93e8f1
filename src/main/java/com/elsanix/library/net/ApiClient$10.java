/*
 * Runnable that tells the content resolver to refresh observers of the ad URI built from the
 * processor's page name, passing a null observer. With debug on it logs first. A null or empty
 * page name skips the notification.
 */
package com.elsanix.library.net;

import android.text.TextUtils;

import com.elsanix.library.manager.LocalLoaderManager;
import com.elsanix.library.model.BulkSearchProcessor;
import com.elsanix.library.provider.Contract;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

class ApiClient$10 implements Runnable {

	final ApiClient apiClient;

	private final BulkSearchProcessor bulkSearchProcessor;

	 ApiClient$10(ApiClient client, BulkSearchProcessor processor) {
		apiClient = client;
		bulkSearchProcessor = processor;
	}

	public void run() {
		if (VelvetroApplication.DEBUG) {
			Logger.d(ApiClient.TAG, "Notify AdsContentProvider to update");
		}

		String str = bulkSearchProcessor.pageName();

		if (!TextUtils.isEmpty(str)) {
			LocalLoaderManager.notifyContentResolver(Contract.Ad.contentUriWithPath(str),
					null);
		}
	}
}
