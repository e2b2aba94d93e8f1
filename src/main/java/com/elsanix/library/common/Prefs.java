/*
 * Keeps a process-wide Prefs singleton and the context it uses, falling back to the application
 * instance when no context was ever registered. ensureContext registers the given context only
 * when none is available, unwrapping a ContextWrapper to its base context. getUserPreferences
 * builds the preferences object once, from whatever context is current at that first call.
 */
package com.elsanix.library.common;

import android.content.Context;
import android.content.ContextWrapper;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.interfaces.UserPreferences_;

import java.lang.ref.WeakReference;

public final class Prefs
{

	private Prefs() {}

	private static WeakReference<Context> contextRef;

	public static Prefs getInstance()
	{
		return SingletonHolder.INSTANCE;
	}

	public static void setContext(final Context context)
	{
		if (context != null)
		{
			contextRef = new WeakReference<Context>(context);
		}

	}

	public static Context getContext()
	{

		// Once a context has been registered, a collected one yields null rather than the
		// application fallback.
		return contextRef != null ? contextRef.get() : CraigslistApplication_.getInstance();
	}

	public static Prefs ensureContext(final Context context)
	{

		if (getContext() == null)
		{
			if (context instanceof ContextWrapper)
			{
				final ContextWrapper contextWrapper = (ContextWrapper) context;
				setContext(contextWrapper.getBaseContext());
			}
			else
			{
				setContext(context);
			}
		}

		return getInstance();
	}

	private UserPreferences_ userPreferences;

	public synchronized UserPreferences_ getUserPreferences()
	{
		final Context ctx = getContext();
		if (userPreferences == null)
		{
			userPreferences = new UserPreferences_(ctx);
		}
		return userPreferences;
	}

	private static class SingletonHolder
	{
		private static final Prefs INSTANCE = new Prefs();
	}

}
