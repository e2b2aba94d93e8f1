/*
 * Cancel listener that cancels its callback and then detaches itself from the callback's receiver,
 * so later cancel broadcasts no longer reach this callback.
 */
package com.elsanix.library.net;

import com.elsanix.library.receivers.LoadCancelledReceiver;

class ApiClient$CancelableApiCallback$1 implements LoadCancelledReceiver.OnResultListener {

	final ApiClient.CancelableApiCallback cancelableCallback;
	
	 ApiClient$CancelableApiCallback$1(ApiClient.CancelableApiCallback callback){
		cancelableCallback = callback;
	}

	public void onCancel()
	{
		cancelableCallback.cancel();

		cancelableCallback.getCancelledReceiver().setListener(null);
	}
}
