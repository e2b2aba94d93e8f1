package com.velvetro.utils.common.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.velvetro.utils.PIUtilCore;
import com.velvetro.utils.R;
import com.velvetro.utils.common.helpers.string.HtmlHelper;
import com.velvetro.utils.common.managers.SystemManager;
import com.velvetro.utils.common.managers.ToastManager;

/**
 * Contains methods to work with opening activities from applications.
 *
 */
public class OpenActivityHelper {

	private static final String TAG = "OpenActivityHelper";

	/**
	 * Opens the specified url from activity in browser.
	 * 
	 * @param activity
	 * @param url
	 * @return
	 */
	public static boolean openInBrowser(Activity activity, String url) {
		// A finishing activity is refused so no new activity is started from it.
		if (activity == null || activity.isFinishing()
				|| TextUtils.isEmpty(url)) {
			return false;
		}

		try {
			// Only a browser chosen by SystemUtils is targeted; if none qualifies, false is
			// returned without trying an implicit intent.
			final ActivityInfo ai = SystemUtils.getDefaultBrowserActivityInfo(activity);
			if(ai==null) return false;
			final ComponentName cn = new ComponentName(ai.applicationInfo.packageName,
					ai.name);

			final Intent webIntent = new Intent(Intent.ACTION_VIEW);
			webIntent.addCategory(Intent.CATEGORY_BROWSABLE);
			webIntent.addCategory(Intent.CATEGORY_DEFAULT);
			webIntent.setData(Uri.parse(url));
			// NEW_TASK opens the browser in its own task rather than on this activity's stack.
			webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Naming the component skips the chooser and goes straight to that browser.
			webIntent.setComponent(cn);

			activity.startActivity(webIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			if (PIUtilCore.DEBUG) {
				Logger.e(TAG, null, e);
			}
		} catch (SecurityException e) {
			if (PIUtilCore.DEBUG) {
				Logger.e(TAG, null, e);
			}
		}

		return false;
	}

	/**
	 * Opens share panel to send some text.
	 * 
	 * @param context
	 * @param text
	 * @return
	 */
	public static boolean shareText(Context context, String text, String title, String subject) {
		// A null title or subject is put into the intent as a null extra.
		if (context == null || TextUtils.isEmpty(text)) {
			return false;
		}

		Intent sharingIntent = new Intent(
				android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");

		sharingIntent
				.putExtra(android.content.Intent.EXTRA_TEXT, text);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TITLE, title);
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		// A failure to start the chooser is not caught here, so it reaches the caller.
		context.startActivity(Intent.createChooser(sharingIntent, null));
		return true;
	}

	/**
	 * Open email app to send a message to specified email address.
	 * 
	 * @param context
	 * @param emailAddress
	 * @param title
	 * @param text
	 * @param html
	 * @return
	 */
	public static boolean sendEmail(Context context, String emailAddress,
									String title, String text, boolean html) {
		// Only context and text are checked; a null emailAddress gives the URI "mailto:null".
		if (context == null || TextUtils.isEmpty(text)) {
			return false;
		}
		// change new line symbols (\n) to html style line symbols (<br/>)
		if(html && text.contains("\n")){
			// The conversion runs only when html is true, so plain text keeps its line breaks.
			text = text.replace("\n", "<br/>");
		}

		Intent sendIntent = new Intent(Intent.ACTION_SENDTO,
				Uri.parse("mailto:" + emailAddress));
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);

		if (html) {
			sendIntent.putExtra(Intent.EXTRA_HTML_TEXT, text);
		}

		// In HTML mode the plain-text extra carries the rendered form of the same text.
		sendIntent.putExtra(Intent.EXTRA_TEXT, html ? HtmlHelper.fromHtml(text)
				: text);

		context.startActivity(Intent.createChooser(sendIntent, null));
		return true;
	}

	/**
	 * Open SMS app to send message to specified phone number.
	 * 
	 * @param activity
	 * @param phoneNumber
	 */
	public static void sms(Activity activity, String phoneNumber) {
		implicitPhoneNumberUse(activity, phoneNumber, "smsto",
				Intent.ACTION_SENDTO);
	}

	/**
	 * Open phone app to call to specified number.
	 * 
	 * @param activity
	 * @param phoneNumber
	 */
	public static void dial(Activity activity, String phoneNumber) {
		implicitPhoneNumberUse(activity, phoneNumber, "tel", Intent.ACTION_DIAL);
	}

	/**
	 * Call to some app to handle phone-related operations.
	 * 
	 * @param activity
	 * @param phoneNumber
	 * @param phoneParam
	 * @param action
	 */
	private static void implicitPhoneNumberUse(Activity activity,
											   String phoneNumber, String phoneParam, String action) {
		try {
			// The empty check sits inside the try, so an empty number just returns with no
			// fallback.
			if (TextUtils.isEmpty(phoneNumber)) {
				return;
			}
			Uri uri = Uri.parse(phoneParam + ":" + phoneNumber);
			Intent intent = new Intent(action, uri);
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			if (PIUtilCore.DEBUG) {
				Logger.e(TAG, null, e);
			}
			boolean result = SystemManager.getInstance().copyToClipboard(activity,
					"Phone number", phoneNumber);
			if (result) {
				ToastManager.getInstance(activity).showToast(R.string.common_copied);
			}
		}
	}

	/**
	 * Returns the first instance of {@link Activity} from method arguments
	 * array.
	 * 
	 * @param args
	 * @return
	 */
	public static Activity extractActivity(Object[] args) {
		if (args != null) {
			for (Object o : args) {
				// The instanceof test already rules out null; the first match by position wins.
				if (o != null && o instanceof Activity) {
					return (Activity) o;
				}
			}
		}

		return null;
	}
}
