/*
 * A java.net.CookieManager that accepts every cookie and keeps them in a BasicCookieStore. Each
 * getCookies call also makes sure two shared default cookies are present: cl_def_lang and
 * cl_def_hp. The value of cl_def_hp comes from the auto-location, or a fixed fallback when there
 * is no location. The app's HTTP and WebView code uses it through the CraigslistCookieStore_
 * singleton.
 */
package com.elsanix.library.net;

import android.text.TextUtils;

import com.elsanix.library.R;
import com.elsanix.library.model.Link;
import com.elsanix.library.model.Location;
import com.velvetro.aspects.annotations.AFieldAccessor;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

public class CraigslistCookieStore extends CookieManager {

	public CraigslistCookieStore() {
		// ACCEPT_ALL stores every cookie from a response, without checking its origin.
		super(new BasicCookieStore(new String[]{"cl_ovr_lang"}), CookiePolicy.ACCEPT_ALL);
	}

	/**
	 * These static cookie objects are shared by every instance. setValue on HP_COOKIE changes the
	 * one object that is added to the store.
	 */
	private static final HttpCookie LNG_COOKIE = new HttpCookie("cl_def_lang", "en");
	private static final HttpCookie HP_COOKIE = new HttpCookie("cl_def_hp", "");

	static {
		LNG_COOKIE.setPath("/");
		LNG_COOKIE.setDomain(".craigslist.org");
		LNG_COOKIE.setMaxAge(697301948L);
		LNG_COOKIE.setVersion(0);

		HP_COOKIE.setPath("/");
		HP_COOKIE.setDomain(".craigslist.org");
		HP_COOKIE.setMaxAge(697301948L);
		HP_COOKIE.setVersion(0);
	}

	// Read through the field accessor aspect, which supplies the stored value.
	@AFieldAccessor(vvalue = R.string.field_autolocation)
	private Object location;

	private Location getAutoLocation() {
		return (Location) location;
	}

	public List<HttpCookie> getCookies() {
		List<HttpCookie> retCookies = null;
		CookieStore store = getCookieStore();
		if (store != null) {
			List<HttpCookie> cookies = store.getCookies();
			// contains relies on HttpCookie.equals. That compares name and domain (ignoring case)
			// and path, not value, so a server-set cookie with the same name, domain and path
			// blocks the default.
			if (!cookies.contains(LNG_COOKIE)) {
				store.add(null, LNG_COOKIE);
			}
			if (!cookies.contains(HP_COOKIE)) {
				Location currentLocation = getAutoLocation();
				if (currentLocation != null) {
					String url = currentLocation.getUrl();
					String linkUrl = TextUtils.isEmpty(url) ? currentLocation.getLink() : url;
					Link link = new Link(linkUrl);
					if (link.hasHost()) {
						String host = link.getHost();
						if (!TextUtils.isEmpty(host)) {
							// The first host label becomes the value. For example, host
							// "sfbay.craigslist.org" gives parts[0] "sfbay". If the link has no
							// host, no cl_def_hp is added.
							String[] parts = host.split("\\.");
							if (parts != null && parts.length > 0) {
								String hpstr = parts[0];
								HP_COOKIE.setValue(hpstr);
								store.add(null, HP_COOKIE);
							}
						}
					}
				} else {
					HP_COOKIE.setValue("losangeles");
					store.add(null, HP_COOKIE);
				}
			}
			// Read again so the result includes any defaults added above. Returns null only when
			// there is no backing store.
			retCookies = store.getCookies();
		}
		return retCookies;
	}

	public void clear() {
		CookieStore store = getCookieStore();
		if (store != null) {
			store.removeAll();
		}
	}

	public void addCookie(HttpCookie cookie) {
		CookieStore store = getCookieStore();
		if (store != null) {
			// A null URI adds the cookie to the store's general list rather than linking it to a
			// URI.
			store.add(null, cookie);
		}
	}

	public boolean isLoggedIn() {
		CookieStore store = getCookieStore();
		if (store != null) {
			List<HttpCookie> cookieList = store.getCookies();
			if (cookieList != null) {
				for (HttpCookie cookie : cookieList) {
					// This match is exact and case-sensitive, unlike the lowercased match in
					// CraigslistCookieManager.removeCookie.
					if (TextUtils.equals(cookie.getName(), "cl_session")) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
		super.put(uri, responseHeaders);
	}

}
