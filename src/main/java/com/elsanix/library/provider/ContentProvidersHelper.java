/*
 * Central access point for the provider proxies. Each of the thirteen proxy classes is created
 * once, when this class is initialized, and kept in a static final field. Each static accessor
 * just returns its field, so every caller gets the same proxy object for as long as the class
 * stays loaded, and no accessor creates, replaces or resets anything. Any state held inside a
 * proxy instance is therefore shared by every caller that goes through this class.
 */
package com.elsanix.library.provider;

import com.elsanix.library.provider.proxies.AccountsContentProviderProxy;
import com.elsanix.library.provider.proxies.AdsContentProviderProxy;
import com.elsanix.library.provider.proxies.BuildingsContentProviderProxy;
import com.elsanix.library.provider.proxies.CategoriesContentProviderProxy;
import com.elsanix.library.provider.proxies.ConfigContentProviderProxy;
import com.elsanix.library.provider.proxies.FavoriteAdsContentProviderProxy;
import com.elsanix.library.provider.proxies.FavoriteLocationsContentProviderProxy;
import com.elsanix.library.provider.proxies.KnownAdsContentProviderProxy;
import com.elsanix.library.provider.proxies.LocationsContentProviderProxy;
import com.elsanix.library.provider.proxies.ReplyTemplatesContentProviderProxy;
import com.elsanix.library.provider.proxies.SavedSearchesContentProviderProxy;
import com.elsanix.library.provider.proxies.SearchFiltersContentProviderProxy;
import com.elsanix.library.provider.proxies.UrlPatternsContentProviderProxy;

/**
 * Has only static members, so instances carry no state of their own.
 */
public final class ContentProvidersHelper {

	/**
	 * All these fields are created during static initialization, before any accessor can run. If
	 * one proxy constructor throws, the whole class fails to initialize and every accessor becomes
	 * unusable.
	 */
	private static final CategoriesContentProviderProxy CATEGORY_CONTENT_PROVIDER_PROXY =
			new CategoriesContentProviderProxy();

	private static final LocationsContentProviderProxy LOCATIONS_CONTENT_PROVIDER_PROXY =
			new LocationsContentProviderProxy();

	private static final FavoriteLocationsContentProviderProxy FAVORITE_LOCATIONS_CONTENT_PROVIDER_PROXY =
			new FavoriteLocationsContentProviderProxy();

	private static final FavoriteAdsContentProviderProxy FAVORITE_ADS_CONTENT_PROVIDER_PROXY =
			new FavoriteAdsContentProviderProxy();

	private static final AdsContentProviderProxy ADS_CONTENT_PROVIDER_PROXY =
			new AdsContentProviderProxy();

	private static final SavedSearchesContentProviderProxy SAVED_SEARCHES_CONTENT_PROVIDER_PROXY =
			new SavedSearchesContentProviderProxy();

	/**
	 * Returned by sfields. The field name says search fields while its type is the search filters
	 * proxy.
	 */
	private static final SearchFiltersContentProviderProxy SEARCH_FIELDS_CONTENT_PROVIDER_PROXY =
			new SearchFiltersContentProviderProxy();

	private static final AccountsContentProviderProxy ACCOUNTS_CONTENT_PROVIDER_PROXY =
			new AccountsContentProviderProxy();

	/**
	 * Returned by buildings. Callers reach the buildings data through this proxy instance rather
	 * than the provider class.
	 */
	private static final BuildingsContentProviderProxy BUILDINGS_CONTENT_PROVIDER_PROXY =
			new BuildingsContentProviderProxy();


	private static final UrlPatternsContentProviderProxy URL_PATTERNS_CONTENT_PROVIDER_PROXY =
			new UrlPatternsContentProviderProxy();

	/**
	 * Returned by config, which gives every caller the same ConfigContentProviderProxy object.
	 */
	private static final ConfigContentProviderProxy CONFIG_CONTENT_PROVIDER_PROXY =
			new ConfigContentProviderProxy();

	private static final ReplyTemplatesContentProviderProxy REPLY_TEMPLATES_CONTENT_PROVIDER_PROXY =
			new ReplyTemplatesContentProviderProxy();

	private static final KnownAdsContentProviderProxy KNOWN_ADS_CONTENT_PROVIDER_PROXY =
			new KnownAdsContentProviderProxy();

	/**
	 * The accessors take no arguments and do no lazy work. Once the class is initialized they
	 * never return null, and repeated calls return the identical object.
	 */
	public static ConfigContentProviderProxy config() {
		return CONFIG_CONTENT_PROVIDER_PROXY;
	}

	public static UrlPatternsContentProviderProxy urlpatterns() {
		return URL_PATTERNS_CONTENT_PROVIDER_PROXY;
	}

	public static BuildingsContentProviderProxy buildings() {
		return BUILDINGS_CONTENT_PROVIDER_PROXY;
	}

	public static AccountsContentProviderProxy accounts() {
		return ACCOUNTS_CONTENT_PROVIDER_PROXY;
	}

	/**
	 * Returns the SearchFiltersContentProviderProxy held in SEARCH_FIELDS_CONTENT_PROVIDER_PROXY.
	 */
	public static SearchFiltersContentProviderProxy sfields() {
		return SEARCH_FIELDS_CONTENT_PROVIDER_PROXY;
	}

	public static CategoriesContentProviderProxy categories() {
		return CATEGORY_CONTENT_PROVIDER_PROXY;
	}

	public static AdsContentProviderProxy ads() {
		return ADS_CONTENT_PROVIDER_PROXY;
	}

	public static LocationsContentProviderProxy locations() {
		return LOCATIONS_CONTENT_PROVIDER_PROXY;
	}

	/**
	 * Returns the shared FavoriteLocationsContentProviderProxy, which is a separate instance from
	 * the one returned by locations.
	 */
	public static FavoriteLocationsContentProviderProxy flocations() {
		return FAVORITE_LOCATIONS_CONTENT_PROVIDER_PROXY;
	}

	/**
	 * Returns the shared FavoriteAdsContentProviderProxy, which is a separate instance from the
	 * one returned by ads and from the one returned by kads.
	 */
	public static FavoriteAdsContentProviderProxy fads() {
		return FAVORITE_ADS_CONTENT_PROVIDER_PROXY;
	}

	public static SavedSearchesContentProviderProxy savedSearches() {
		return SAVED_SEARCHES_CONTENT_PROVIDER_PROXY;
	}

	public static ReplyTemplatesContentProviderProxy replyTemplates() {
		return REPLY_TEMPLATES_CONTENT_PROVIDER_PROXY;
	}

	/**
	 * Returns the single KnownAdsContentProviderProxy instance in the same way as the other
	 * accessors.
	 */
	public static KnownAdsContentProviderProxy kads() {
		return KNOWN_ADS_CONTENT_PROVIDER_PROXY;
	}

}
