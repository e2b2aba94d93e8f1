/*
 * Gives a single lazily created CraigslistCookieStore for the process. It is built once on the
 * application context, with the view-change notifier swapped out during construction.
 */
package com.elsanix.library.net;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CraigslistCookieStore_ extends CraigslistCookieStore {

	private Context context_;

	private CraigslistCookieStore_(Context context) {
		context_ = context;
	}

	public static CraigslistCookieStore_ getInstance_(Context context) {
		if (instance_ == null) {
			OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier((OnViewChangedNotifier) null);
			// Later calls return this same instance and ignore the context they pass.
			instance_ = new CraigslistCookieStore_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(previousNotifier);
		}
		return instance_;
	}

	private void init_() {
	}

	private static CraigslistCookieStore_ instance_;

}
