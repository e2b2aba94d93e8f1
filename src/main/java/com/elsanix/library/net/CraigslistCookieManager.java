/*
 * Keeps cookies in step between the app's own cookie store and the Android WebView cookie manager,
 * and makes sure a cl_def_hp cookie gets set. syncCookie reads the singleton
 * CraigslistCookieStore, wipes the WebView cookies, copies in each cookie that has not expired,
 * then flushes. removeCookie rebuilds the store without one named cookie. queryMandatoryCookies
 * fetches the main page, then requests the geo page only if cl_def_hp is still missing. Because
 * the store's getCookies can add cl_def_lang and cl_def_hp itself, every read here may also add
 * those defaults.
 */
package com.elsanix.library.net;

import android.text.TextUtils;
import android.webkit.CookieSyncManager;

import com.elsanix.library.CraigslistApplication_;
import com.elsanix.library.R;
import com.elsanix.library.model.PostResultContainer;
import com.elsanix.library.net.ApiClient.ApiCallbackWithFailure;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.annotations.ABackground;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.utils.common.helpers.Logger;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

public class CraigslistCookieManager {

	private static final String TAG = CraigslistCookieManager.class.getSimpleName();

	private ApiClient getApiClient() {
		return ApiClient_.getInstance_(CraigslistApplication_.getInstance());
	}

	/**
	 * Pushes the store's cookies into the WebView, after store defaults are added, so pages there
	 * send the same cookies as the app's HTTP client.
	 */
	public void syncCookie() {
		List<HttpCookie> cookies = getCookieStore().getCookies();
		android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
		try {
			// Wiping first stops cookies already dropped from the store from lingering in the
			// WebView. A failure here is only logged in debug builds, and the copy still goes
			// ahead.
			cookieManager.removeAllCookie();
		} catch (Exception e) {
			if (VelvetroApplication.DEBUG) {
				Logger.e(TAG, null, e);
			}
		}

		for (int i = 0; i < cookies.size(); i++) {
			HttpCookie httpCookie = cookies.get(i);
			if (!httpCookie.hasExpired()) {
				cookieManager.setCookie(httpCookie.getDomain(), httpCookie.toString());
			}
		}
		// Set after the loop, so this cookie is present even when the store holds none.
		cookieManager.setCookie("https://.craigslist.org", "cl_fmt=mobile");
		CookieSyncManager.getInstance().sync();
	}

	public void removeClDefHpCookie() {
		removeCookie("cl_def_hp");
	}

	public void removeAuthCookie() {
		removeCookie("cl_session");
	}

	/**
	 * Matching lowercases the name first, so "CL_SESSION" is removed for "cl_session". Cookies
	 * with an empty name are always kept. A removed cl_def_hp can come back, since the next
	 * getCookies call re-adds it.
	 */
	private void removeCookie(String cookieDef) {
		CraigslistCookieStore craigslistCookieStore = getCookieStore();
		if (craigslistCookieStore != null) {
			List<HttpCookie> cookieList = craigslistCookieStore.getCookies();
			// The cookies are copied into a separate list before clear(), so the loop does not
			// read the store's own list after it is emptied.
			List<HttpCookie> cookiesCopy = new ArrayList<HttpCookie>();
			cookiesCopy.addAll(cookieList);
			craigslistCookieStore.clear();
			for (HttpCookie cookie : cookiesCopy) {
				String name = cookie.getName();
				if (!TextUtils.isEmpty(name)) {
					name = name.toLowerCase();
					if (TextUtils.equals(name, cookieDef)) {
						continue;
					}
				}
				craigslistCookieStore.addCookie(cookie);
			}
		}
	}

	private CraigslistCookieStore getCookieStore() {
		return CraigslistCookieStore_.getInstance_(CraigslistApplication_.getInstance());
	}

	@APitStop(vvalue = R.string.pitstop_execute_for_cl_content_source)
	public void queryMandatoryCookies() {
		queryMandatoryCookiesBg();
	}

	@ABackground(network = true)
	public void queryMandatoryCookiesBg() {
		// Both callbacks go on to the same check, so the cookie check runs whether or not the main
		// page loads.
		getApiClient().voidGet("https://www.craigslist.org/", new ApiCallbackWithFailure<Object>() {
			@Override
			public void onResult(Object result) {
				queryMandatoryCookiesInternal();
			}

			@Override
			public void onError(Exception reason) {
				queryMandatoryCookiesInternal();
			}
		});
	}

	// Requests the geo page only when no home page cookie is stored yet.
	final void queryMandatoryCookiesInternal() {
		CraigslistCookieStore cookieStore = getCookieStore();
		if (cookieStore != null) {
			List<HttpCookie> cookies = cookieStore.getCookies();
			if (cookies != null) {
				for (HttpCookie cookie : cookies) {
					if (cookie != null) {
						String name = cookie.getName();
						if (!TextUtils.isEmpty(name)) {
							name = name.toLowerCase();
							// Any cookie with this name counts, whatever its value, domain or
							// path.
							if (TextUtils.equals(name, "cl_def_hp")) {
								return;
							}
						}
					}
				}
			}
		}
		// Both the result and the error are ignored.
		getApiClient().get("http://geo.craigslist.org/", new ApiCallbackWithFailure<PostResultContainer>() {
			@Override
			public void onResult(PostResultContainer result) {
			}

			@Override
			public void onError(Exception reason) {
			}
		}, false);
	}
}
