/*
 * Loads script files by name and runs them inside a WebView. assignJSI must be called on the view
 * first, because evalJS only reads the file and evaluates its text in the page, reporting success
 * as a boolean.
 */
package com.elsanix.library.common;

import android.webkit.WebView;

import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.StreamUtils;
import com.velvetro.utils.common.managers.FileManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Injects the app's page scripts into web views. Scripts live with the other schema files: the
 * downloaded "schemas" folder first, then the bundled "schemas/" assets.
 */
public final class WebViewJSIHelper {

	private static final String TAG = "WebViewJSIHelper";

	private WebViewJSIHelper() {
	}

	/**
	 * Prepares a web view for injected scripts.
	 */
	public static void assignJSI(WebView webView) {
		// A null view is ignored rather than causing an exception.
		if (webView != null) {
			// evaluateJavascript needs JavaScript enabled; DOM storage lets the scripts use the
			// page's local storage.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
		}
	}

	/**
	 * Runs the named script in the page; false when there is no name or no such script.
	 */
	public static boolean evalJS(WebView webView, String scriptName) {
		// A null or empty name fails at once, without touching files or assets.
		if (webView == null || scriptName == null || scriptName.length() == 0) {
			return false;
		}
		InputStream in = null;
		try {
			// The copy under the app directory's schemas folder wins over the asset of the same
			// name. The asset is opened only when that file is absent.
			File file = new File(FileManager.getInstance(webView.getContext()).getAppDirectory() + File.separator + "schemas", scriptName);
			in = file.exists() ? new FileInputStream(file) : webView.getContext().getAssets().open("schemas/" + scriptName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Copies 4096-byte chunks until read() returns -1 at end of stream, so scripts of any
			// length are read whole.
			for (int n; (n = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
			// Decodes the whole script as UTF-8 and evaluates it with no result callback, so its
			// return value is dropped. True means the script was handed to the view, not that it
			// ran without error.
			webView.evaluateJavascript(out.toString("UTF-8"), null);
			return true;
		} catch (IOException e) {
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, e);
			}
			return false;
		} finally {
			// Runs on every path after the try begins. If opening failed, in is still null here.
			StreamUtils.silentClose(in);
		}
	}
}
