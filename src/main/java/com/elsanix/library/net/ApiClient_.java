/*
 * Singleton ApiClient built once from the application context. getInstance_ creates it on the
 * first call, and init_ fills the inherited error messages, context and network service. fireError
 * is overridden so that the superclass delivery runs on the UI thread.
 */
package com.elsanix.library.net;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.elsanix.library.R;
import com.elsanix.library.net.interfaces.NetworkService_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ApiClient_ extends ApiClient
{
	
	private static ApiClient_ instance_;

	private Context context_;

	private ApiClient_(Context context) {
		context_ = context;
	}

	/** Retrieve a ApiClient_ instance. */
	public static ApiClient_ getInstance_(Context context) {
		if (instance_ == null) {
			// The global view-change notifier is swapped for null while the instance initializes
			// and is put back afterwards.
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
			instance_ = new ApiClient_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}

		return instance_;
	}

	private void init_() {
		Resources resources = context_.getResources();
		mDefaultErrorMessage = resources.getString(R.string.connectivity_error_message_def);
		mNetworkErrorMessage = resources.getString(R.string.connectivity_error_message_408);
		context = context_;
		mService = new NetworkService_(context_);
	}

	/** Runs the superclass fireError as a scheduled task. */
	protected void fireError(final Bundle payload, final Throwable result,
			final boolean broadcast) {
		// The error is delivered through UiThreadExecutor.runTask with a zero delay instead of on the calling thread.
		UiThreadExecutor.runTask("", new Runnable() {
			public void run() {
				// ApiClient_.super is required here. A bare super inside the anonymous Runnable
				// would not reach ApiClient, and calling fireError on this object would only post
				// the task again.
				ApiClient_.super.fireError(payload, result, broadcast);
			}
		}, 0L);
	}
}
