package com.elsanix.library.analytics;

/**
 * Flurry analytics event names.
 */
public final class Flurry implements CommonAnalyticsEvents {
	/**
	 * Each value is the event name exactly as it is reported to Flurry, so editing a string starts
	 * a separate event series rather than renaming the existing one. Keep the text stable and
	 * change only the constant name if clarity is needed.
	 */
	private static final String FLURRY_EVENT_SEARCH = "Search";
	private static final String FLURRY_EVENT_POST_FORM_ERRORS = "Form posting error";
	private static final String FLURRY_EVENT_FAVORITE_ADDED = "Favorite added";
	private static final String FLURRY_EVENT_FAVORITE_REMOVED = "Favorite removed";
	private static final String FLURRY_EVENT_NEW_POST = "New post";
	/**
	 * The suffixes new, cl, yt and random are part of the reported name. These four form one
	 * family with the in-app browser events further down, so a change to one should be mirrored in
	 * its siblings.
	 */
	private static final String FLURRY_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED = "Open external from in-app browser new";
	private static final String FLURRY_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_CL = "Open external from in-app browser cl";
	private static final String FLURRY_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_YT = "Open external from in-app browser yt";
	private static final String FLURRY_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_RND = "Open external from in-app browser random";
	/**
	 * This family splits in-app browser opens by the kind of URL, including separate names for a
	 * broken URL and a broken host. Adding a category means adding a distinct string here, not
	 * reusing one.
	 */
	private static final String FLURRY_EVENT_INAPP_BROWSER_OPENED = "In-app browser opened new";
	private static final String FLURRY_EVENT_VIEW_ORIGINAL_AD = "View original ad";
	private static final String FLURRY_EVENT_VIEW_ORIGINAL_AD_INAPP = "View original ad in-app";
	private static final String FLURRY_EVENT_INAPP_BROWSER_OPENED_CL = "In-app browser opened cl url";
	private static final String FLURRY_EVENT_INAPP_BROWSER_OPENED_YT = "In-app browser opened yt url";
	private static final String FLURRY_EVENT_INAPP_BROWSER_OPENED_RND = "In-app browser opened random url";
	private static final String FLURRY_EVENT_INAPP_BROWSER_OPENED_BR_U = "In-app browser opened broken url";
	private static final String FLURRY_EVENT_INAPP_BROWSER_OPENED_BR_H = "In-app browser opened broken host";

	private static final String FLURRY_EVENT_REPLY_TEMPLATE_ADDED = "Reply template added";
	private static final String FLURRY_EVENT_REPLY_TEMPLATE_REMOVED = "Reply template removed";
	/**
	 * The name is fixed text; any response detail travels separately from this event name.
	 */
	private static final String FLURRY_EVENT_CL_HTTP_RESPONSE = "CL HTTP Response";
	private static final String FLURRY_EVENT_CATEGORY_SELECTED = "Category selected";
	private static final String FLURRY_EVENT_LOCATION_SELECTED = "Location selected";
	private static final String FLURRY_EVENT_LOCATION_UNSELECTED = "Location unselected";
	private static final String FLURRY_EVENT_DID_LOAD_SEARCH_RESULTS = "Did load search results";
	private static final String FLURRY_EVENT_DID_LOAD_MORE_SEARCH_RESULTS = "Did load more search results";
	private static final String FLURRY_EVENT_DID_REGISTER_FOR_REMOTE_NOTIFICATIONS = "Registered push token";
	private static final String FLURRY_EVENT_DID_FAIL_TO_REGISTER_FOR_REMOTE_NOTIFICATIONS = "Failed to register push token";
	private static final String FLURRY_EVENT_FEATURED_ITEM_TAPPED = "Featured item tapped";
	private static final String FLURRY_EVENT_USER_AGENT_SEARCH = "User agent search";
	private static final String FLURRY_EVENT_USER_AGENT_SEARCH_VIA_PROXY = "User agent search via proxy";
	/**
	 * The four IP-blocked names differ only by their last word (api, web, err, in bg), so each
	 * suffix must stay unique to keep the cases apart in reports.
	 */
	private static final String FLURRY_EVENT_IP_BLOCKED_SESSION = "IP blocked session api";
	private static final String FLURRY_EVENT_IP_BLOCKED_SESSION_WEB = "IP blocked session web";
	private static final String FLURRY_EVENT_IP_BLOCKED_SESSION_ERR = "IP blocked session err";
	private static final String FLURRY_EVENT_IP_BLOCKED_SESSION_IN_BG = "IP blocked session in bg";
	private static final String FLURRY_EVENT_UNKNOWN_WEBVIEW_ERROR_CODE = "Unknown WebView error code";
	private static final String FLURRY_EVENT_VIEW_FREE_STUFF_TAPPED = "View free stuff tapped";
	private static final String FLURRY_EVENT_INTERCONTINENTAL_LOCS = "Has intercontinental locations";

	private static final String FLURRY_EVENT_MEDEA_CLICKBACK_LOYAL = "Medea clickback loyal";
	private static final String FLURRY_EVENT_MEDEA_CLICKBACK_AGGRESSIVE = "Medea clickback aggressive";

	private static final String FLURRY_EVENT_LOGIN_ERROR = "Login error";

	private static final String FLURRY_EVENT_IMAGE_DID_LOAD = "Image did load";
	private static final String FLURRY_EVENT_THUMB_DID_LOAD = "Thumb did load";
	private static final String FLURRY_EVENT_GALLERY_OPENED = "Gallery opened";
	private static final String FLURRY_EVENT_PROHIBITED_TAPPED = "Prohibited tapped";
	private static final String FLURRY_EVENT_VIEWED_POSTING = "Viewed posting";

	/**
	 * These push-notification names use lowercase underscore style, unlike the other entries.
	 * Reports match names exactly, so keep this style for the group.
	 */
	private static final String FLURRY_EVENT_PN_KEYWORDS_RECEIVED = "pn_keywords_received";
	private static final String FLURRY_EVENT_PN_KEYWORDS_RECEIVED_EMPTY = "pn_keywords_received_empty";
	private static final String FLURRY_EVENT_PN_KEYWORDS_RECEIVED_BROKEN = "pn_keywords_received_broken";
	private static final String FLURRY_EVENT_PN_KEYWORDS_FAILURE = "pn_keywords_failure";
	private static final String FLURRY_EVENT_PN_AD_SUCCESS = "pn_ad_success";
	private static final String FLURRY_EVENT_PN_AD_FAILURE = "pn_ad_failure";

	private static final String FLURRY_EVENT_AUTOLOCATION_DETECTED = "Autolocation detected";
	private static final String FLURRY_EVENT_REPLY_AD_CLICKED = "Ad reply clicked";
	private static final String FLURRY_EVENT_REPLY_AD_WITH_TEMPLATE_CLICKED = "Ad reply with template clicked";

	private static final String FLURRY_EVENT_SHARE_VIA_FACEBOOK = "Share ad via Facebook";
	private static final String FLURRY_EVENT_SHARE_VIA_TWITTER = "Share ad via Twitter";

	private static final String FLURRY_EVENT_RECALL_TAPPED = "Recall tapped";
	private static final String FLURRY_EVENT_SETTINGS_SCREEN = "Settings screen";
	private static final String FLURRY_EVENT_SEARCH_SELECTED = "Search selected";

	private static final String FLURRY_EVENT_SEARCH_ADDED = "Search added";
	private static final String FLURRY_EVENT_SEARCH_REMOVED = "Search removed";

	private static final String FLURRY_EVENT_ADD_LOC_FIELD_TAPPED = "Add loc field tapped";
	private static final String FLURRY_EVENT_ADD_LOC_HINT_BUTTON_TAPPED = "Add loc hint button tapped";
	private static final String FLURRY_EVENT_ADD_LOC_HINT_IN_POSTING_SHOWN = "Add loc hint in posting shown";
	private static final String FLURRY_EVENT_ADD_LOC_ICON_TAPPED = "Add loc icon tapped";

	/**
	 * The reported text names the XSL transformation step, although the constant is called SS.
	 * Search reports by the string, not the constant name.
	 */
	private static final String FLURRY_EVENT_SS_TRANSFORMATION_ERROR = "XSL transformation for HTML failed";

	//mopub events
	private static final String FLURRY_EVENT_MOPUB_BANNER_AD_REQUESTED = "Banner ad requested";
	private static final String FLURRY_EVENT_MOPUB_BANNER_AD_LOADED = "Banner ad loaded";
	private static final String FLURRY_EVENT_MOPUB_BANNER_AD_IMP = "Banner ad imp";
	/**
	 * The ok and ko names extend the banner impression name. Keep all three prefixes identical so
	 * the names sort and group together.
	 */
	private static final String FLURRY_EVENT_MOPUB_BANNER_AD_OK = "Banner ad imp ok";
	private static final String FLURRY_EVENT_MOPUB_BANNER_AD_KO = "Banner ad imp ko";
	private static final String FLURRY_EVENT_MOPUB_BANNER_AD_TAPPED = "Banner ad tapped";
	private static final String FLURRY_EVENT_MOPUB_BANNER_AD_FAILED = "Banner ad failed";
	private static final String FLURRY_EVENT_MOPUB_NATIVE_AD_REQUESTED = "Native ad requested";
	private static final String FLURRY_EVENT_MOPUB_NATIVE_AD_LOADED = "Native ad loaded";
	private static final String FLURRY_EVENT_MOPUB_NATIVE_AD_IMP = "Native ad imp";
	private static final String FLURRY_EVENT_MOPUB_NATIVE_AD_TAPPED = "Native ad tapped";
	private static final String FLURRY_EVENT_MOPUB_NATIVE_AD_FAILED = "Native ad failed";

	private static final String FLURRY_EVENT_AD_FLAGGED = "Ad flagged";
	private static final String FLURRY_EVENT_AD_BODY_LOADED = "Ad body loaded";
	private static final String FLURRY_EVENT_AD_DETAILS_SWIPED = "Ad details swiped";
	/**
	 * Only the event name is fixed here; any time value has to be sent as a parameter with the
	 * event.
	 */
	private static final String FLURRY_EVENT_AD_DETAILS_TIME_SPENT = "Ad details time spent";
	private static final String FLURRY_EVENT_AD_DETAILS_LINK_OPENED = "Ad details link opened";
	/**
	 * The found and not-found names are separate events rather than one event with a flag.
	 */
	private static final String FLURRY_EVENT_AD_BLOCKER_FOUND = "Ad blocker has been found";
	private static final String FLURRY_EVENT_AD_BLOCKER_NOT_FOUND = "Ad blocker has not been found";
	private static final String FLURRY_EVENT_OPENED_HELPSHIFT_FAQS = "Opened Helpshift FAQs";

	private static final String FLURRY_EVENT_SA_NOTIFICATION_OPENED = "SA notification opened";

	/**
	 * The purchase names record the click to buy, not whether a purchase completed.
	 */
	private static final String FLURRY_EVENT_BUY_PAID_UNLIMITED = "Clicked to buy unlimited version";
	private static final String FLURRY_EVENT_SUBSCRIBE_ONE_YEAR = "Clicked to buy 1 year subs";
}
