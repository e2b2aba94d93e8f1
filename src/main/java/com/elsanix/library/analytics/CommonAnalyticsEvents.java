package com.elsanix.library.analytics;

import java.util.Map;

/**
 * Contract for every analytics event the library reports. Most events with arguments also have an
 * overload taking a ready-built Map<String, String> of parameters, so a new argument may need
 * adding to both forms.
 */
public interface CommonAnalyticsEvents {


    void registeredPushToken();

    void failedToRegisterPushToken();

    void saNotificationOpened();

    void pnKeywordsFailure();

    void pnKeywordsReceivedBroken();

    void pnKeywordsReceivedEmpty();

    void pnKeywordsReceived();

    void pnAdFailure();

    void pnAdSuccess();

    void hasIntercontinentalLocs();

    void openedHelpshiftFAQs();

    void buyUnlimitedVersion();

    void thumbDidLoad();

    void imageDidLoad();

    void ipBlockedInBg();

    /**
     * statusCode is an int here, while clHttpResponse takes its response code as a String.
     */
    void ipBlocked(String url, int statusCode);

    void ipBlockedErr(String url, int statusCode);

    void medeaClickbackLoyal();

    void medeaClickbackAggressive();

    void subscribeOneYear();

    void unknownWebViewError(int statusCode);

    void ipBlockedWeb(String url, int statusCode);

    void categorySelected(String categoryName);

    void xslForHtmlFailed(String xslFile, String html);

    void postFormIssues(String title, String body, String price, String category, String location);

    void settingsScreen(boolean adBlockDetected);

    void adFlagged(FlagAdType flagType);

    void adBodyLoaded(boolean isWebView);

    /**
     * Map form of adBodyLoaded; it carries its parameters directly instead of the isWebView flag.
     */
    void adBodyLoaded(Map<String, String> params);

    void adReplyClicked(String cl_id, String reply_template);

    void adReplyWithTemplateClicked(String cl_id, String template);

    void didLoadSearchResults(int count, int pageNumber, int filtered);

    void didLoadMoreSearchResults(int count, int pageNumber, int filtered);

    void shareViaFacebook();

    void shareViaTwitter();

    void adFailed(String message);

    void adDetailsLinkOpened();

    void adLoaded(String params);

    void emailShareState(String params);

    void adRequested(String params);

    void viewFreeStuffTapped();

    void viewedPosting();

    void multiUploading(String numberOfImages);

    void newPost();

    void adDetailsSwiped(String param);

    void replyTemplateAdded(int categoryIndex);

    void replyTemplateRemoved(int categoryIndex);

    void adDetailsTimeSpent(String time);

    /**
     * Typed search event; the enums' toString values supply lowercase labels such as "date" or
     * "priceasc".
     */
    void search(GroupingType type, SortingType sorting);

    void search(Map<String, String> params);

    void searchSelected();

    void searchAdded(String title, int index);

    void searchRemoved(String query, int index);

    void featuredItemTapped();

    void recallTapped();

    void prohibitedTapped();

    void autolocationDetected(String preferName);

    /**
     * locationUnselected takes the same preferName and arrayIndex pair, so both events can be
     * keyed the same way.
     */
    void locationSelected(String preferName, int arrayIndex);

    void locationUnselected(String preferName, int arrayIndex);

    void adBlockerFound();

    void adBlockerNotFound();

    void galleryOpened();

    void favoriteAdded();

    void favoriteRemoved();

    void inAppBrowserOpened();

    void openExternalFromInAppBrowser();

    void inAppBrowserOpenedForBrokenHost();

    void inAppBrowserOpenedForBrokenUrl();

    void inAppBrowserOpenedForClUrl();

    void inAppBrowserOpenedForYtUrl();

    void inAppBrowserOpenedForRandomUrl();

    void openExternalFromInAppBrowserCl();

    void openExternalFromInAppBrowserYt();

    void openExternalFromInAppBrowserRandom();

    void viewOriginalAd();

    void viewOriginalAdInApp();

    void clHttpResponse(String url, String respCode);

    void clHttpResponse(Map<String, String> params);

    void userAgentSearch();

    void userAgentSearchViaProxy();

    void imageRemovalThrough(String exception);

    void adFlagged(Map<String, String> params);

    void xslForHtmlFailed(Map<String, String> params);

    void settingsScreen(Map<String, String> params);

    void didLoadSearchResults(Map<String, String> params);

    void didLoadMoreSearchResults(Map<String, String> params);

    void postFormIssues(Map<String, String> params);

    void ipBlocked(Map<String, String> params);

    void ipBlockedErr(Map<String, String> params);

    void ipBlockedWeb(Map<String, String> params);

    void unknownWebViewError(Map<String, String> params);

    void searchAdded(Map<String, String> params);

    void searchRemoved(Map<String, String> params);

    void autolocationDetected(Map<String, String> params);

    void categorySelected(Map<String, String> params);

    void locationSelected(Map<String, String> params);
    void locationUnselected(Map<String, String> params);

}
