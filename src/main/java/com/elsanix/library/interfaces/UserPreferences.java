/*
 * Read-only access to app settings, with one getter per stored value and no setters. The settings
 * cover categories, content source, ad keys, location, proxy, purchases, push registration,
 * personals, app versions and display options.
 */
package com.elsanix.library.interfaces;

import java.util.Set;

public interface UserPreferences {
    /**
     * Two separate int indices are exposed for the category, categoryIndex and
     * categoryActualIndex.
     */
    int categoryIndex();
    int categoryActualIndex();
    /**
     * forcedContentSource, declared at the end of the interface, is a separate int from this
     * value.
     */
    int contentSource();
    boolean amazonKeywordsEnabled();
    boolean pubnativeKeywordsEnabled();
    String mopubOriginaleKey();
    String mopubRegularKey();
    String mopubNativeKey();
    boolean viewPagerOptimization();
    boolean requiresAskPermissions();
    boolean firstLaunch();
    boolean showFeaturedItems();
    String lastSelectedMail();
    boolean notPurchased();
    boolean disableAds();
    /**
     * The provider, timestamp and link of the last successful location are read through three
     * separate getters.
     */
    String lastSuccessLocationProvider();
    long lastSuccessLocationTimestamp();
    String lastSuccessKnownLocationLink();
    boolean autoLocationModeEnabled();
    boolean fakeLocationEnabled();
    boolean hasIntercontinental();
    boolean listScrollOptimization();
    boolean noClientIdSent();
    int launchCountBeforeSubscribe();
    boolean appInBackground();
    String defBrowserPackageName();
    String pushRegistrationId();
    String defUserAgent();
    /**
     * Proxy use is described by an enabled flag, a host string and an int port, each read on its
     * own.
     */
    boolean proxyEnabled();
    String proxyHost();
    int proxyPort();
    boolean chekPurchasesOnStartup();
    boolean iaeSent();
    String iabPurchaseMessage();
    String queryInventoryMessage();
    String iabSetupMessage();
    boolean sentRegistrationId();
    boolean hasSentWidgetInfo();
    boolean personalsEnabled();
    long userAgentSearchViaProxyTimestamp();
    /**
     * Two int version values are exposed side by side, appVersion and appVersionCode.
     */
    int appVersion();
    int appVersionCode();
    boolean personalsDialogShowed();
    boolean hideViewOriginalInPersonals();
    boolean personalsImages();
    boolean strictMode();
    boolean subscribeDialogShowed();
    boolean noContent();
    boolean charlesEnabled();
    String mopubCachedKeyphrase();
    String mopubCachedCat();
    String mopubCachedSubcat();
    boolean nightPause();
    boolean sslPinningEnabled();
    /**
     * This is the only setting returned as a collection, a Set of strings.
     */
    Set<String> savedEmailsToShare();
    boolean notificationsV2();
    boolean showTermsOfUse();
    boolean isMaterialDesignEnabled();
    int forcedContentSource();
}
