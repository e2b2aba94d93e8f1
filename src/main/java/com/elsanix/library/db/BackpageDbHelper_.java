/*
 * Keeps one process-wide BackpageDbHelper built from the application context rather than the
 * caller's context. The current view-change notifier is set aside while init_ runs and restored
 * afterwards.
 */
package com.elsanix.library.db;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BackpageDbHelper_
		extends BackpageDbHelper
{

	private static BackpageDbHelper_ instance_;
	private Context context_;

	private BackpageDbHelper_(Context context) {
		super(context);
		context_ = context;
	}

	public static BackpageDbHelper_ getInstance_(Context context) {
		if (instance_ == null) {
			OnViewChangedNotifier onViewChangedNotifier_ = OnViewChangedNotifier.replaceNotifier(null);
			instance_ = new BackpageDbHelper_(context.getApplicationContext());
			instance_.init_();
			OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		}
		return instance_;
	}

	private void init_() {
	}

}
