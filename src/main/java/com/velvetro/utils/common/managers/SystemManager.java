/*
 * Gives access to system services, the content resolver, default shared preferences,
 * installed-package checks and the clipboard through a Context that callers attach with context().
 * The holder class creates the shared instance on the first getInstance call. Until context() has
 * stored a non-null Context, the context-dependent methods return null or false.
 */
package com.velvetro.utils.common.managers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class SystemManager {

	private static class SingletonHolder {
		public static final SystemManager INSTANCE = new SystemManager();
	}

	public static SystemManager getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Public, so separate instances can be made; each one keeps its own context reference, apart
	 * from the shared one returned by getInstance.
	 */
	public SystemManager() {

	}

	private WeakReference<Context> contextRef;

	/**
	 * A null argument keeps the previous reference. Returning this allows chaining, for example
	 * getInstance().context(ctx).getSharedPreferences().
	 */
	public SystemManager context(Context context) {
		if (context != null)
			contextRef = new WeakReference<Context>(context);
		return this;
	}

	private Context getContext() {
		return (contextRef != null) ? contextRef.get() : null;
	}

	@SuppressWarnings("unchecked")
	public <T> T getSystemService(String name) {
		Context context = getContext();
		return (context != null) ? (T) context.getSystemService(name) : null;
	}

	public ContentResolver getContentResolver() {
		return getContentResolver(getContext());
	}

	/**
	 * Prefers the given Context and falls back to the stored one, returning null only when both
	 * are missing.
	 */
	public ContentResolver getContentResolver(Context context) {
		Context temp = getContext();
		return (context != null) ? context.getContentResolver()
				: (temp != null) ? temp.getContentResolver() : null;
	}

	public SharedPreferences getSharedPreferences() {
		Context context = getContext();
		return (context != null) ? PreferenceManager
				.getDefaultSharedPreferences(context) : null;
	}

	/**
	 * example com.google.android.youtube
	 */
	public boolean isAppInstalled(String uri) {
		Context context = getContext();
		if (context != null && !TextUtils.isEmpty(uri)) {
			PackageManager pm = context.getPackageManager();
			boolean isInstalled;
			try {
				// getPackageInfo throws NameNotFoundException for a package that is not installed,
				// and the catch below turns that into false.
				pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
				isInstalled = true;
			} catch (PackageManager.NameNotFoundException e) {
				isInstalled = false;
			}

			return isInstalled;
		}
		return false;
	}

	public boolean copyToClipboard(Context context, CharSequence label, CharSequence text) {
		// Appending an empty string converts each CharSequence to a String, turning null into the
		// text "null", which then passes the emptiness check in the String overload.
		return copyToClipboard(context, label + "", text + "");
	}

	/**
	 * copy string to clipboard
	 *
	 * @param label   a displayable label for the clip.
	 * @param text    will put it to the clipboard and retrieve it with.
	 * @return true if success, false - otherwise
	 */
	public boolean copyToClipboard(Context context, String label, String text) {
		boolean result = false;
		try {
			// A null Context, an empty label or text, or any exception while setting the clip each
			// give false.
			if (context == null || TextUtils.isEmpty(label) || TextUtils.isEmpty(text)) {
				result = false;
			} else {
				((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(label, text));
				result = true;
			}
		} catch (Exception ex) {
			result = false;
		}
		return result;
	}
}
