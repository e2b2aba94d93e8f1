/*
 * Fans analytics events out to several sink singletons from one shared instance that implements
 * CommonAnalyticsEvents. Most methods forward the call, usually with its arguments unchanged, to
 * Flurry and Firebase, and for a subset of events also to Swrve. The class keeps no state of its
 * own: each sink is fetched through its own getInstance on every call. Calls run synchronously in
 * source order with no exception handling, so an exception thrown by an earlier sink stops the
 * later sinks from receiving that event. A few methods reshape arguments for Swrve, either by
 * building lowercase parameter maps or by reducing an ad type string to a short reason.
 */
package com.elsanix.library.analytics;

import android.text.TextUtils;

import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.HashMap;
import java.util.Map;

/**
 * Many events come as two overloads. One takes a prepared Map of parameters and the other takes
 * typed values such as strings, ints, enums or booleans. This class passes both forms straight
 * through, and converts between them only in autolocationDetected(String) and in the
 * Swrve-specific maps built by the reply and ad failure methods.
 */
public class AllAnalyticsServices implements CommonAnalyticsEvents {

    /**
     * The JVM initializes this nested class only on first access to INSTANCE, and only once. The
     * singleton is therefore created lazily on the first getInstance call, and concurrent first
     * callers all see the same object without any locking.
     */
    private static class SingletonHolder {
        public static final AllAnalyticsServices INSTANCE = new AllAnalyticsServices();
    }

    /**
     * Returns the one shared dispatcher. Callers should use this rather than holding their own
     * copies, although copies would behave the same because the class has no fields.
     */
    public static AllAnalyticsServices getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Being private, the constructor limits instance creation to SingletonHolder, so getInstance
     * is the only way to obtain the dispatcher.
     */
    private AllAnalyticsServices() {
    }

    /**
     * Fixed events with no arguments simply notify each sink in turn, with Flurry called first and
     * Firebase second.
     */
    @Override
    public void shareViaTwitter() {
        Flurry.getInstance().shareViaTwitter();
        Firebase.getInstance().shareViaTwitter();
    }

    @Override
    public void shareViaFacebook() {
        Flurry.getInstance().shareViaFacebook();
        Firebase.getInstance().shareViaFacebook();
    }

    @Override
    public void newPost() {
        Flurry.getInstance().newPost();
        Firebase.getInstance().newPost();
    }

    /**
     * Map overloads hand the caller's own map object to every sink rather than a copy. If one sink
     * adds or removes entries, the sinks called after it see the altered map, and so does the
     * caller.
     */
    @Override
    public void ipBlocked(Map<String, String> params) {
        Flurry.getInstance().ipBlocked(params);
        Firebase.getInstance().ipBlocked(params);
    }

    @Override
    public void ipBlockedWeb(Map<String, String> params) {
        Flurry.getInstance().ipBlockedWeb(params);
        Firebase.getInstance().ipBlockedWeb(params);
    }

    @Override
    public void ipBlockedErr(Map<String, String> params) {
        Flurry.getInstance().ipBlockedErr(params);
        Firebase.getInstance().ipBlockedErr(params);
    }

    @Override
    public void ipBlockedInBg() {
        Flurry.getInstance().ipBlockedInBg();
        Firebase.getInstance().ipBlockedInBg();
    }

    @Override
    public void clHttpResponse(Map<String, String> params) {
        Flurry.getInstance().clHttpResponse(params);
        Firebase.getInstance().clHttpResponse(params);
    }

    @Override
    public void xslForHtmlFailed(Map<String, String> params) {
        Flurry.getInstance().xslForHtmlFailed(params);
        Firebase.getInstance().xslForHtmlFailed(params);
    }

    @Override
    public void buyUnlimitedVersion() {
        Flurry.getInstance().buyUnlimitedVersion();
        Firebase.getInstance().buyUnlimitedVersion();
    }

    @Override
    public void subscribeOneYear() {
        Flurry.getInstance().subscribeOneYear();
        Firebase.getInstance().subscribeOneYear();
    }

    /**
     * Sent to Swrve as well as the two usual sinks, with no arguments, so Swrve receives only the
     * occurrence of the event.
     */
    @Override
    public void viewedPosting() {
        Flurry.getInstance().viewedPosting();
        Firebase.getInstance().viewedPosting();
        Swrve.getInstance().viewedPosting();
    }

    @Override
    public void categorySelected(Map<String, String> params) {
        Flurry.getInstance().categorySelected(params);
        Firebase.getInstance().categorySelected(params);
    }

    @Override
    public void unknownWebViewError(Map<String, String> params) {
        Flurry.getInstance().unknownWebViewError(params);
        Firebase.getInstance().unknownWebViewError(params);
    }

    @Override
    public void postFormIssues(Map<String, String> params) {
        Flurry.getInstance().postFormIssues(params);
        Firebase.getInstance().postFormIssues(params);
    }

    @Override
    public void locationSelected(Map<String, String> params) {
        Flurry.getInstance().locationSelected(params);
        Firebase.getInstance().locationSelected(params);
    }

    @Override
    public void locationUnselected(Map<String, String> params) {
        Flurry.getInstance().locationUnselected(params);
        Firebase.getInstance().locationUnselected(params);
    }

    /**
     * The same map instance reaches all three sinks, so Swrve receives exactly what Flurry and
     * Firebase were given, including any changes they made to it.
     */
    @Override
    public void autolocationDetected(Map<String, String> params) {
        Flurry.getInstance().autolocationDetected(params);
        Firebase.getInstance().autolocationDetected(params);
        Swrve.getInstance().autolocationDetected(params);
    }

    @Override
    public void search(Map<String, String> params) {
        Flurry.getInstance().search(params);
        Firebase.getInstance().search(params);
    }

    @Override
    public void openedHelpshiftFAQs() {
        Flurry.getInstance().openedHelpshiftFAQs();
        Firebase.getInstance().openedHelpshiftFAQs();
    }

    @Override
    public void didLoadSearchResults(Map<String, String> params) {
        Flurry.getInstance().didLoadSearchResults(params);
        Firebase.getInstance().didLoadSearchResults(params);
    }

    @Override
    public void didLoadMoreSearchResults(Map<String, String> params) {
        Flurry.getInstance().didLoadMoreSearchResults(params);
        Firebase.getInstance().didLoadMoreSearchResults(params);
    }

    /**
     * The favorite add and remove events both go to all three sinks without arguments. A change to
     * one of these methods usually needs the same change to its counterpart.
     */
    @Override
    public void favoriteAdded() {
        Flurry.getInstance().favoriteAdded();
        Firebase.getInstance().favoriteAdded();
        Swrve.getInstance().favoriteAdded();
    }

    @Override
    public void favoriteRemoved() {
        Flurry.getInstance().favoriteRemoved();
        Firebase.getInstance().favoriteRemoved();
        Swrve.getInstance().favoriteRemoved();
    }

    @Override
    public void searchAdded(Map<String, String> params) {
        Flurry.getInstance().searchAdded(params);
        Firebase.getInstance().searchAdded(params);
    }

    @Override
    public void searchRemoved(Map<String, String> params) {
        Flurry.getInstance().searchRemoved(params);
        Firebase.getInstance().searchRemoved(params);
    }

    @Override
    public void searchSelected() {
        Flurry.getInstance().searchSelected();
        Firebase.getInstance().searchSelected();
    }

    @Override
    public void adFlagged(Map<String, String> params) {
        Flurry.getInstance().adFlagged(params);
        Firebase.getInstance().adFlagged(params);
    }

    @Override
    public void adBodyLoaded(Map<String, String> params) {
        Flurry.getInstance().adBodyLoaded(params);
        Firebase.getInstance().adBodyLoaded(params);
    }

    @Override
    public void registeredPushToken() {
        Flurry.getInstance().registeredPushToken();
        Firebase.getInstance().registeredPushToken();
    }

    @Override
    public void failedToRegisterPushToken() {
        Flurry.getInstance().failedToRegisterPushToken();
        Firebase.getInstance().failedToRegisterPushToken();
    }

    @Override
    public void saNotificationOpened() {
        Flurry.getInstance().saNotificationOpened();
        Firebase.getInstance().saNotificationOpened();
    }

    @Override
    public void settingsScreen(Map<String, String> params) {
        Flurry.getInstance().settingsScreen(params);
        Firebase.getInstance().settingsScreen(params);
    }

    @Override
    public void imageDidLoad() {
        Flurry.getInstance().imageDidLoad();
        Firebase.getInstance().imageDidLoad();
    }

    @Override
    public void thumbDidLoad() {
        Flurry.getInstance().thumbDidLoad();
        Firebase.getInstance().thumbDidLoad();
    }

    /**
     * Flurry and Firebase get the raw category and subcategory. Swrve instead gets a new map whose
     * values are lowercased and whose keys appear only for non-empty inputs.
     */
    @Override
    public void adReplyClicked(String category, String subcat) {
        Flurry.getInstance().adReplyClicked(category, subcat);
        Firebase.getInstance().adReplyClicked(category, subcat);
        Map<String, String> params = new HashMap<>();
        // TextUtils.isEmpty treats both null and "" as empty, so neither a null nor an empty value
        // ever reaches the map. For example, ("Jobs", "") yields {"cat": "jobs"}, and (null, null)
        // yields an empty map that is still sent to Swrve.
        if (!TextUtils.isEmpty(category)) {
            params.put("cat", category.toLowerCase());
        }
        if (!TextUtils.isEmpty(subcat)) {
            params.put("subcat", subcat.toLowerCase());
        }
        Swrve.getInstance().replyToAd(params);
    }

    /**
     * Mirrors adReplyClicked with the same key names and the same lowercasing, but calls the
     * template variant on every sink. Keep the two methods in step if either one's keys change.
     */
    @Override
    public void adReplyWithTemplateClicked(String category, String subcat) {
        Flurry.getInstance().adReplyWithTemplateClicked(category, subcat);
        Firebase.getInstance().adReplyWithTemplateClicked(category, subcat);
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(category)) {
            params.put("cat", category.toLowerCase());
        }
        if (!TextUtils.isEmpty(subcat)) {
            params.put("subcat", subcat.toLowerCase());
        }
        Swrve.getInstance().replyToAdWithTemplate(params);
    }

    /**
     * The running total is forwarded as given, with no range check, so zero or a negative count
     * reaches the sinks unchanged.
     */
    @Override
    public void replyTemplateAdded(int total) {
        Flurry.getInstance().replyTemplateAdded(total);
        Firebase.getInstance().replyTemplateAdded(total);
    }

    @Override
    public void replyTemplateRemoved(int total) {
        Flurry.getInstance().replyTemplateRemoved(total);
        Firebase.getInstance().replyTemplateRemoved(total);
    }

    /**
     * The typed counterpart of postFormIssues(Map). The five fields are passed positionally, so
     * swapping two arguments at a call site would go unnoticed here.
     */
    @Override
    public void postFormIssues(String title, String body, String price, String location, String contact) {
        Flurry.getInstance().postFormIssues(title, body, price, location, contact);
        Firebase.getInstance().postFormIssues(title, body, price, location, contact);
    }

    /**
     * The error text and length go only to Flurry and Firebase. Swrve is told just that the event
     * happened, through a method with no arguments, and the ipBlockedWeb and ipBlockedErr
     * overloads that follow work the same way.
     */
    @Override
    public void ipBlocked(String errorShort, int length) {
        Flurry.getInstance().ipBlocked(errorShort, length);
        Firebase.getInstance().ipBlocked(errorShort, length);
        Swrve.getInstance().ipBlocked();
    }

    @Override
    public void ipBlockedWeb(String errorShort, int length) {
        Flurry.getInstance().ipBlockedWeb(errorShort, length);
        Firebase.getInstance().ipBlockedWeb(errorShort, length);
        Swrve.getInstance().ipBlockedWeb();
    }

    @Override
    public void ipBlockedErr(String errorShort, int length) {
        Flurry.getInstance().ipBlockedErr(errorShort, length);
        Firebase.getInstance().ipBlockedErr(errorShort, length);
        Swrve.getInstance().ipBlockedErr();
    }

    /**
     * Both the short and the full error strings are forwarded unchanged. Any truncation or
     * formatting is left to the sinks.
     */
    @Override
    public void clHttpResponse(String errorShort, String errorFull) {
        Flurry.getInstance().clHttpResponse(errorShort, errorFull);
        Firebase.getInstance().clHttpResponse(errorShort, errorFull);
    }

    @Override
    public void xslForHtmlFailed(String errorShort, String errorFull) {
        Flurry.getInstance().xslForHtmlFailed(errorShort, errorFull);
        Firebase.getInstance().xslForHtmlFailed(errorShort, errorFull);
    }

    /**
     * Only the typed overloads of category and location selection reach Flurry and Firebase. Swrve
     * is not informed of these events.
     */
    @Override
    public void categorySelected(String loc) {
        Flurry.getInstance().categorySelected(loc);
        Firebase.getInstance().categorySelected(loc);
    }

    @Override
    public void unknownWebViewError(int errorCode) {
        Flurry.getInstance().unknownWebViewError(errorCode);
        Firebase.getInstance().unknownWebViewError(errorCode);
    }

    @Override
    public void locationSelected(String link, int level) {
        Flurry.getInstance().locationSelected(link, level);
        Firebase.getInstance().locationSelected(link, level);
    }

    @Override
    public void locationUnselected(String link, int level) {
        Flurry.getInstance().locationUnselected(link, level);
        Firebase.getInstance().locationUnselected(link, level);
    }

    /**
     * Wraps the link in a one-entry map under the key "link" and sends that same map to all three
     * sinks, unlike the other typed overloads, which pass their values straight through.
     */
    @Override
    public void autolocationDetected(String link) {
        Map<String, String> params = new HashMap<>();
        // HashMap accepts null values, so a null link is stored as {"link": null} rather than
        // skipped. The sinks receive that entry as it is.
        params.put("link", link);
        Flurry.getInstance().autolocationDetected(params);
        Firebase.getInstance().autolocationDetected(params);
        Swrve.getInstance().autolocationDetected(params);
    }

    /**
     * The grouping and sorting enums go unconverted to the two sinks, which decide how to render
     * them.
     */
    @Override
    public void search(GroupingType groupType, SortingType sortType) {
        Flurry.getInstance().search(groupType, sortType);
        Firebase.getInstance().search(groupType, sortType);
    }

    /**
     * The total, start and offset values are forwarded without validation. The load-more variant
     * below takes the same three values in the same order.
     */
    @Override
    public void didLoadSearchResults(int total, int start, int offset) {
        Flurry.getInstance().didLoadSearchResults(total, start, offset);
        Firebase.getInstance().didLoadSearchResults(total, start, offset);
    }

    @Override
    public void didLoadMoreSearchResults(int total, int start, int offset) {
        Flurry.getInstance().didLoadMoreSearchResults(total, start, offset);
        Firebase.getInstance().didLoadMoreSearchResults(total, start, offset);
    }

    @Override
    public void searchAdded(String link, int number) {
        Flurry.getInstance().searchAdded(link, number);
        Firebase.getInstance().searchAdded(link, number);
    }

    @Override
    public void searchRemoved(String link, int number) {
        Flurry.getInstance().searchRemoved(link, number);
        Firebase.getInstance().searchRemoved(link, number);
    }

    @Override
    public void adFlagged(FlagAdType flagType) {
        Flurry.getInstance().adFlagged(flagType);
        Firebase.getInstance().adFlagged(flagType);
    }

    @Override
    public void adBodyLoaded(boolean noUsCity) {
        Flurry.getInstance().adBodyLoaded(noUsCity);
        Firebase.getInstance().adBodyLoaded(noUsCity);
    }

    @Override
    public void settingsScreen(boolean noUsCity) {
        Flurry.getInstance().settingsScreen(noUsCity);
        Firebase.getInstance().settingsScreen(noUsCity);
    }

    /**
     * Swrve is called twice: once with the ad type and once with no arguments, so it records both
     * a typed event and a plain count. adLoaded follows the same pattern.
     */
    @Override
    public void adRequested(String adType) {
        Flurry.getInstance().adRequested(adType);
        Firebase.getInstance().adRequested(adType);
        Swrve.getInstance().adRequested(adType);
        Swrve.getInstance().adRequested();
    }

    @Override
    public void adLoaded(String adType) {
        Flurry.getInstance().adLoaded(adType);
        Firebase.getInstance().adLoaded(adType);
        Swrve.getInstance().adLoaded(adType);
        Swrve.getInstance().adLoaded();
    }

    /**
     * Flurry and Firebase get the full ad type string. Swrve gets a shortened reason made from the
     * text before the first '(', plus a separate call with no arguments.
     */
    @Override
    public void adFailed(String adType) {
        Flurry.getInstance().adFailed(adType);
        Firebase.getInstance().adFailed(adType);
        // Remains "Unknown" when adType is null or empty, and also when splitting leaves no
        // pieces.
        String reason = "Unknown";
        if (!TextUtils.isEmpty(adType)) {
            // Splits on a literal '(' because the pattern escapes it. For example, "Timeout (code
            // 3)" gives parts[0] = "Timeout ", which StringTrimmer.trim then processes with a
            // space as its argument.
            String[] parts = adType.split("\\(");
            // String.split drops trailing empty strings, so an input made only of '(' characters,
            // such as "((", gives a zero-length array and keeps "Unknown". An input like "(x)"
            // gives parts[0] = "", which is then trimmed.
            if (parts != null && parts.length > 0) {
                reason = StringTrimmer.trim(parts[0], " ");
            }
        }
        // The reason-bearing call comes first and the call with no arguments second. Swrve
        // receives both even when the reason is "Unknown".
        Swrve.getInstance().adFailed(reason);
        Swrve.getInstance().adFailed();
    }

    /**
     * This event goes only to Swrve, and a null device drops it entirely without reaching any
     * sink.
     */
    @Override
    public void multiUploading(String device) {
        if (device != null) {
            Swrve.getInstance().multiUploading(device);
        }
    }

    /**
     * Like multiUploading, this goes only to Swrve, and a null argument means nothing is recorded.
     */
    @Override
    public void imageRemovalThrough(String junitVersion) {
        if (junitVersion != null) {
            Swrve.getInstance().imageRemovalThrough(junitVersion);
        }
    }

    /**
     * Swrve only, guarded against null in the same way. An empty string still passes the check and
     * is forwarded.
     */
    @Override
    public void emailShareState(String errorType) {
        if (errorType != null) {
            Swrve.getInstance().emailShareState(errorType);
        }
    }

    /**
     * The ad-details and in-app browser events from here on go to all three sinks without
     * arguments. The swipe and time-spent events just below are the exceptions, reaching only
     * Flurry and Firebase.
     */
    @Override
    public void adDetailsLinkOpened() {
        Flurry.getInstance().adDetailsLinkOpened();
        Firebase.getInstance().adDetailsLinkOpened();
        Swrve.getInstance().adDetailsLinkOpened();
    }

    /**
     * The string is forwarded unchanged to the two sinks, and Swrve is not called.
     */
    @Override
    public void adDetailsSwiped(String error) {
        Flurry.getInstance().adDetailsSwiped(error);
        Firebase.getInstance().adDetailsSwiped(error);
    }

    /**
     * The time value arrives already formatted as a string. No parsing or unit conversion happens
     * here.
     */
    @Override
    public void adDetailsTimeSpent(String s) {
        Flurry.getInstance().adDetailsTimeSpent(s);
        Firebase.getInstance().adDetailsTimeSpent(s);
    }

    /**
     * The found and not-found events are separate methods rather than one method with a flag. Each
     * sink therefore sees two distinct events, and both go to all three sinks.
     */
    @Override
    public void adBlockerFound() {
        Flurry.getInstance().adBlockerFound();
        Firebase.getInstance().adBlockerFound();
        Swrve.getInstance().adBlockerFound();
    }

    @Override
    public void adBlockerNotFound() {
        Flurry.getInstance().adBlockerNotFound();
        Firebase.getInstance().adBlockerNotFound();
        Swrve.getInstance().adBlockerNotFound();
    }

    @Override
    public void hasIntercontinentalLocs() {
        Flurry.getInstance().hasIntercontinentalLocs();
        Firebase.getInstance().hasIntercontinentalLocs();
        Swrve.getInstance().hasIntercontinentalLocs();
    }

    /**
     * Each variant of opening the in-app browser or leaving it for an external app maps one-to-one
     * onto a method of the same name on each of the three sinks.
     */
    @Override
    public void inAppBrowserOpened() {
        Flurry.getInstance().inAppBrowserOpened();
        Firebase.getInstance().inAppBrowserOpened();
        Swrve.getInstance().inAppBrowserOpened();
    }

    @Override
    public void openExternalFromInAppBrowser() {
        Flurry.getInstance().openExternalFromInAppBrowser();
        Firebase.getInstance().openExternalFromInAppBrowser();
        Swrve.getInstance().openExternalFromInAppBrowser();
    }

    @Override
    public void viewOriginalAd() {
        Flurry.getInstance().viewOriginalAd();
        Firebase.getInstance().viewOriginalAd();
        Swrve.getInstance().viewOriginalAd();
    }

    @Override
    public void viewOriginalAdInApp() {
        Flurry.getInstance().viewOriginalAdInApp();
        Firebase.getInstance().viewOriginalAdInApp();
        Swrve.getInstance().viewOriginalAdInApp();
    }

    @Override
    public void inAppBrowserOpenedForClUrl() {
        Flurry.getInstance().inAppBrowserOpenedForClUrl();
        Firebase.getInstance().inAppBrowserOpenedForClUrl();
        Swrve.getInstance().inAppBrowserOpenedForClUrl();
    }

    @Override
    public void inAppBrowserOpenedForYtUrl() {
        Flurry.getInstance().inAppBrowserOpenedForYtUrl();
        Firebase.getInstance().inAppBrowserOpenedForYtUrl();
        Swrve.getInstance().inAppBrowserOpenedForYtUrl();
    }

    @Override
    public void inAppBrowserOpenedForRandomUrl() {
        Flurry.getInstance().inAppBrowserOpenedForRandomUrl();
        Firebase.getInstance().inAppBrowserOpenedForRandomUrl();
        Swrve.getInstance().inAppBrowserOpenedForRandomUrl();
    }

    @Override
    public void inAppBrowserOpenedForBrokenUrl() {
        Flurry.getInstance().inAppBrowserOpenedForBrokenUrl();
        Firebase.getInstance().inAppBrowserOpenedForBrokenUrl();
        Swrve.getInstance().inAppBrowserOpenedForBrokenUrl();
    }

    @Override
    public void inAppBrowserOpenedForBrokenHost() {
        Flurry.getInstance().inAppBrowserOpenedForBrokenHost();
        Firebase.getInstance().inAppBrowserOpenedForBrokenHost();
        Swrve.getInstance().inAppBrowserOpenedForBrokenHost();
    }

    @Override
    public void openExternalFromInAppBrowserCl() {
        Flurry.getInstance().openExternalFromInAppBrowserCl();
        Firebase.getInstance().openExternalFromInAppBrowserCl();
        Swrve.getInstance().openExternalFromInAppBrowserCl();
    }

    @Override
    public void openExternalFromInAppBrowserYt() {
        Flurry.getInstance().openExternalFromInAppBrowserYt();
        Firebase.getInstance().openExternalFromInAppBrowserYt();
        Swrve.getInstance().openExternalFromInAppBrowserYt();
    }

    @Override
    public void openExternalFromInAppBrowserRandom() {
        Flurry.getInstance().openExternalFromInAppBrowserRandom();
        Firebase.getInstance().openExternalFromInAppBrowserRandom();
        Swrve.getInstance().openExternalFromInAppBrowserRandom();
    }

    /**
     * The prohibitedTapped, recallTapped and galleryOpened events each reach all three sinks with
     * no arguments.
     */
    @Override
    public void prohibitedTapped() {
        Flurry.getInstance().prohibitedTapped();
        Firebase.getInstance().prohibitedTapped();
        Swrve.getInstance().prohibitedTapped();
    }

    @Override
    public void recallTapped() {
        Flurry.getInstance().recallTapped();
        Firebase.getInstance().recallTapped();
        Swrve.getInstance().recallTapped();
    }

    @Override
    public void galleryOpened() {
        Flurry.getInstance().galleryOpened();
        Firebase.getInstance().galleryOpened();
        Swrve.getInstance().galleryOpened();
    }

    @Override
    public void pnKeywordsFailure() {
    }

    @Override
    public void pnKeywordsReceived() {
    }

    @Override
    public void pnKeywordsReceivedEmpty() {
    }

    @Override
    public void pnKeywordsReceivedBroken() {
    }

    @Override
    public void pnAdSuccess() {
    }

    @Override
    public void pnAdFailure() {
    }

    /**
     * Sent only to Firebase. Flurry and Swrve are not told about either medea clickback event.
     */
    @Override
    public void medeaClickbackAggressive() {
        Firebase.getInstance().medeaClickbackAggressive();
    }

    @Override
    public void medeaClickbackLoyal() {
        Firebase.getInstance().medeaClickbackLoyal();
    }

    /**
     * From here down, Firebase is called before Flurry. Ordering matters only when an earlier sink
     * throws, which keeps the later sink from receiving the event.
     */
    @Override
    public void viewFreeStuffTapped() {
        Firebase.getInstance().viewFreeStuffTapped();
        Flurry.getInstance().viewFreeStuffTapped();
    }
    @Override
    public void featuredItemTapped() {
        Firebase.getInstance().featuredItemTapped();
        Flurry.getInstance().featuredItemTapped();
    }
    @Override
    public void userAgentSearch() {
        Firebase.getInstance().userAgentSearch();
        Flurry.getInstance().userAgentSearch();
    }

    @Override
    public void userAgentSearchViaProxy() {
        Firebase.getInstance().userAgentSearchViaProxy();
        Flurry.getInstance().userAgentSearchViaProxy();
    }

    /**
     * The position string is forwarded to both sinks unchanged. The impression success and failure
     * methods below work the same way.
     */
    public void adTapped(String pos) {
        Firebase.getInstance().adTapped(pos);
        Flurry.getInstance().adTapped(pos);
    }

    public void adImpression(String pos) {
        Firebase.getInstance().adImpression(pos);
        Flurry.getInstance().adImpression(pos);
    }

    public void adImpressionSuccess(String pos) {
        Firebase.getInstance().adImpressionSuccess(pos);
        Flurry.getInstance().adImpressionSuccess(pos);
    }

    public void adImpressionFailed(String pos) {
        Firebase.getInstance().adImpressionFailed(pos);
        Flurry.getInstance().adImpressionFailed(pos);
    }

    /**
     * Swrve is also told, but without the position: only Firebase and Flurry receive pos.
     */
    public void nativeAdTapped(String pos) {
        Firebase.getInstance().nativeAdTapped(pos);
        Flurry.getInstance().nativeAdTapped(pos);
        Swrve.getInstance().nativeAdTapped();
    }

    public void nativeAdRequested(String pos) {
        Firebase.getInstance().nativeAdRequested(pos);
        Flurry.getInstance().nativeAdRequested(pos);
    }

    public void nativeAdLoaded(String pos) {
        Firebase.getInstance().nativeAdLoaded(pos);
        Flurry.getInstance().nativeAdLoaded(pos);
    }

    public void nativeAdFailed(String pos) {
        Firebase.getInstance().nativeAdFailed(pos);
        Flurry.getInstance().nativeAdFailed(pos);
    }

    /**
     * Swrve receives this impression under its own method name, with no position argument, while
     * Firebase and Flurry get pos.
     */
    public void nativeAdImpression(String pos) {
        Firebase.getInstance().nativeAdImpression(pos);
        Flurry.getInstance().nativeAdImpression(pos);
        Swrve.getInstance().mopubNativeImpression();
    }

    /**
     * The add-location tap and hint events go only to Flurry and Firebase, in that order, with no
     * arguments.
     */
    public void addLocFieldTapped() {
        Flurry.getInstance().addLocFieldTapped();
        Firebase.getInstance().addLocFieldTapped();
    }

    public void addLocIconTapped() {
        Flurry.getInstance().addLocIconTapped();
        Firebase.getInstance().addLocIconTapped();
    }

    public void addLocHintButtonTapped() {
        Flurry.getInstance().addLocHintButtonTapped();
        Firebase.getInstance().addLocHintButtonTapped();
    }

    public void addLocHintInPostingShown() {
        Flurry.getInstance().addLocHintInPostingShown();
        Firebase.getInstance().addLocHintInPostingShown();
    }

    /**
     * The login error text is passed unchanged to Flurry and then Firebase, with no null check.
     */
    public void loginError(String s) {
        Flurry.getInstance().loginError(s);
        Firebase.getInstance().loginError(s);
    }

}
