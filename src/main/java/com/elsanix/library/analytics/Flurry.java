package com.elsanix.library.analytics;

import com.flurry.android.FlurryAgent;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import com.velvetro.aspects.services.FlurryAspect;
import com.velvetro.utils.common.helpers.Logger;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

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

    /**
     * Each event method of this class has a matching static join point part below, which describes
     * that method's execution to any advice applied to it.
     */

    /**
     * These fields are assigned once in ajc$preClinit and then only read. Until that method has
     * run they are null, so nothing may use them before class initialisation.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;
    private static JoinPoint.StaticPart ajc$tjp_39;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_40;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;
    private static JoinPoint.StaticPart ajc$tjp_44;
    private static JoinPoint.StaticPart ajc$tjp_45;
    private static JoinPoint.StaticPart ajc$tjp_46;
    private static JoinPoint.StaticPart ajc$tjp_47;
    private static JoinPoint.StaticPart ajc$tjp_48;
    private static JoinPoint.StaticPart ajc$tjp_49;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_50;
    private static JoinPoint.StaticPart ajc$tjp_51;
    private static JoinPoint.StaticPart ajc$tjp_52;
    private static JoinPoint.StaticPart ajc$tjp_53;
    private static JoinPoint.StaticPart ajc$tjp_54;
    private static JoinPoint.StaticPart ajc$tjp_55;
    private static JoinPoint.StaticPart ajc$tjp_56;
    private static JoinPoint.StaticPart ajc$tjp_57;
    private static JoinPoint.StaticPart ajc$tjp_58;
    private static JoinPoint.StaticPart ajc$tjp_59;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_60;
    private static JoinPoint.StaticPart ajc$tjp_61;
    private static JoinPoint.StaticPart ajc$tjp_62;
    private static JoinPoint.StaticPart ajc$tjp_63;
    private static JoinPoint.StaticPart ajc$tjp_64;
    private static JoinPoint.StaticPart ajc$tjp_65;
    private static JoinPoint.StaticPart ajc$tjp_66;
    private static JoinPoint.StaticPart ajc$tjp_67;
    private static JoinPoint.StaticPart ajc$tjp_68;
    private static JoinPoint.StaticPart ajc$tjp_69;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_70;
    private static JoinPoint.StaticPart ajc$tjp_71;
    private static JoinPoint.StaticPart ajc$tjp_72;
    private static JoinPoint.StaticPart ajc$tjp_73;
    private static JoinPoint.StaticPart ajc$tjp_74;
    private static JoinPoint.StaticPart ajc$tjp_75;
    private static JoinPoint.StaticPart ajc$tjp_76;
    private static JoinPoint.StaticPart ajc$tjp_77;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;
    private static JoinPoint.StaticPart ajc$tjp_78;
    private static JoinPoint.StaticPart ajc$tjp_79;
    private static JoinPoint.StaticPart ajc$tjp_80;
    private static JoinPoint.StaticPart ajc$tjp_81;
    private static JoinPoint.StaticPart ajc$tjp_82;
    private static JoinPoint.StaticPart ajc$tjp_83;
    private static JoinPoint.StaticPart ajc$tjp_84;
    private static JoinPoint.StaticPart ajc$tjp_85;
    private static JoinPoint.StaticPart ajc$tjp_86;
    private static JoinPoint.StaticPart ajc$tjp_87;
    private static JoinPoint.StaticPart ajc$tjp_88;

    static {
        ajc$preClinit();
    }

    // Builds the static join point parts for the woven analytics event methods.
    private static void ajc$preClinit() {
        // The factory is bound to the source file name and this class, so every static part it
        // makes reports that file and declaring type as its location.
        Factory factory = new Factory("Flurry.java", Flurry.class);
        // Arguments to makeMethodSig, in order: the modifiers as a string ("1" is the
        // java.lang.reflect.Modifier.PUBLIC bit), method name, declaring type, parameter types,
        // parameter names, declared exceptions and return type. Empty strings mean no parameters
        // and no checked exceptions. The trailing int is the source line that the join point
        // reports.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shareViaTwitter", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 137);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shareViaFacebook", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 141);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "newPost", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 145);
        // The parameter type is given as a fully qualified name in a plain string. The compiler
        // does not check it, so it must be changed by hand whenever the signature of ipBlocked
        // changes.
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlocked", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 149);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedWeb", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 153);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedErr", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 157);
        // An empty parameter list here must match a no-argument ipBlockedInBg. If an argument is
        // added later without updating this entry, the signature reported to advice will no longer
        // describe the real method.
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "ipBlockedInBg", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 161);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clHttpResponse", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 165);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "xslForHtmlFailed", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 169);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "buyUnlimitedVersion", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 173);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "subscribeOneYear", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 177);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewedPosting", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 181);
        // Method names are only strings here. Renaming categorySelected without updating this
        // entry leaves the static part describing a method that no longer exists.
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "categorySelected", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 185);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unknownWebViewError", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 189);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "postFormIssues", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 193);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "loginError", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 197);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "locationSelected", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 201);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "locationUnselected", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 205);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "autolocationDetected", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 209);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "search", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 213);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openedHelpshiftFAQs", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 217);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "didLoadSearchResults", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 221);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "didLoadMoreSearchResults", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 225);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "favoriteAdded", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 229);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "favoriteRemoved", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 233);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchAdded", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 237);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchRemoved", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 241);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "searchSelected", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 245);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adFlagged", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 249);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adBodyLoaded", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 253);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registeredPushToken", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 257);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "failedToRegisterPushToken", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 261);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "saNotificationOpened", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 265);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "settingsScreen", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 269);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "imageDidLoad", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 273);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "thumbDidLoad", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 277);
        // Several parameters are joined with ':' in both the type list and the name list. The two
        // lists must stay the same length and in the same order, so that cat lines up with the
        // first String and subcat with the second.
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adReplyClicked", "com.elsanix.library.analytics.Flurry", "java.lang.String:java.lang.String", "cat:subcat", "", "void"), 281);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adReplyWithTemplateClicked", "com.elsanix.library.analytics.Flurry", "java.lang.String:java.lang.String", "cat:subcat", "", "void"), 285);
        // Primitive parameter types are written by their keyword, here int, rather than a wrapper
        // class name. The parameter name string must match the declared name exactly.
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "replyTemplateAdded", "com.elsanix.library.analytics.Flurry", "int", "theAverageNumberOfSelectedLocations", "", "void"), 289);
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "replyTemplateRemoved", "com.elsanix.library.analytics.Flurry", "int", "theAverageNumberOfSelectedLocations", "", "void"), 293);
        // The ad-related events from here on all take a single Map named args. Each entry still
        // has to be kept in step with its own method if that method's parameters change.
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adTapped", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 297);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adRequested", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 301);
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adFailed", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 305);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adLoaded", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 309);
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adImpression", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 313);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adImpressionSuccess", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 317);
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adImpressionFailed", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 321);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdTapped", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 325);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdRequested", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 329);
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdLoaded", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 333);
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdFailed", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 337);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nativeAdImpression", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 341);
        // adDetailsLinkOpened takes no arguments, unlike the adDetails entries around it, which
        // each take a Map. Copying a neighbouring entry when editing would give it the wrong
        // signature.
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adDetailsLinkOpened", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 345);
        ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adDetailsSwiped", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 349);
        ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adDetailsTimeSpent", "com.elsanix.library.analytics.Flurry", "java.util.Map", "args", "", "void"), 353);
        ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adBlockerFound", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 357);
        ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "adBlockerNotFound", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 361);
        ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasIntercontinentalLocs", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 365);
        ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpened", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 369);
        ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowser", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 373);
        ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewOriginalAd", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 377);
        ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewOriginalAdInApp", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 381);
        ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForClUrl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 385);
        ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForYtUrl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 389);
        ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForRandomUrl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 393);
        ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForBrokenUrl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 397);
        ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "inAppBrowserOpenedForBrokenHost", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 401);
        ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowserCl", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 405);
        ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowserYt", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 409);
        ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "openExternalFromInAppBrowserRandom", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 413);
        ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "prohibitedTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 417);
        ajc$tjp_71 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "recallTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 421);
        ajc$tjp_72 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "galleryOpened", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 425);
        ajc$tjp_73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocFieldTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 429);
        ajc$tjp_74 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocIconTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 433);
        ajc$tjp_75 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocHintButtonTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 437);
        ajc$tjp_76 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocHintInPostingShown", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 441);
        // Each static part is assigned to the field whose index matches its position in this
        // sequence. Adding or removing an event means renumbering the assignments and the field
        // declarations together, so that every field is written exactly once.
        ajc$tjp_77 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "medeaClickbackAggressive", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 445);
        ajc$tjp_78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "medeaClickbackLoyal", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 449);
        // From this entry on, the reported source lines advance by five rather than four. The
        // values are descriptive only and do not affect which method is matched.
        ajc$tjp_79 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "viewFreeStuffTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 454);
        ajc$tjp_80 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "featuredItemTapped", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 459);
        ajc$tjp_81 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnKeywordsReceived", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 464);
        ajc$tjp_82 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnKeywordsReceivedBroken", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 469);
        ajc$tjp_83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnKeywordsReceivedEmpty", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 474);
        ajc$tjp_84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnKeywordsFailure", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 479);
        ajc$tjp_85 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnAdSuccess", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 484);
        ajc$tjp_86 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "pnAdFailure", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 489);
        ajc$tjp_87 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "userAgentSearch", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 494);
        ajc$tjp_88 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "userAgentSearchViaProxy", "com.elsanix.library.analytics.Flurry", "", "", "", "void"), 499);
    }


    @ASkipExceptions
    @FlurryEvent(name = "Banner ad failed")
    public void adFailed(@FlurryArgs Map<String, String> key) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_42, this, this, key);
        adFailed_aroundBody171$advice(this, key, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @FlurryEvent(name = "Banner ad loaded")
    @ASkipExceptions
    public void adLoaded(@FlurryArgs Map<String, String> key) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_43, this, this, key);
        adLoaded_aroundBody175$advice(this, key, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @FlurryEvent(name = "Banner ad imp")
    @ASkipExceptions
    public void adImpression(@FlurryArgs Map<String, String> key) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_44, this, this, key);
        adImpression_aroundBody179$advice(this, key, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad imp ok")
    public void adImpressionSuccess(@FlurryArgs Map<String, String> key) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_45, this, this, key);
        adImpressionSuccess_aroundBody183$advice(this, key, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad imp ko")
    public void adImpressionFailed(@FlurryArgs Map<String, String> key) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_46, this, this, key);
        adImpressionFailed_aroundBody187$advice(this, key, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Banner ad requested")
    public void adRequested(@FlurryArgs Map<String, String> key) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_41, this, this, key);
        adRequested_aroundBody167$advice(this, key, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    public void adFlagged(FlagAdType type) {
        // Turns the enum into a "reason" parameter and sends it through the annotated overload, so
        // both entry points report one "Ad flagged" event; for example, a constant named SPAM
        // becomes reason=spam.
        Map<String, String> params = new HashMap<>();
        params.put("reason", type.name().toLowerCase());

        adFlagged(params);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad flagged")
    public void adFlagged(@FlurryArgs Map<String, String> params) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_28, this, this, params);
        adFlagged_aroundBody115$advice(this, params, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    public void adBodyLoaded(boolean visible) {
        // The boolean goes in as text because Flurry parameters are string-to-string; true becomes
        // visible=true.
        final Map<String, String> params = new HashMap<>();
        params.put("visible", String.valueOf(visible));

        adBodyLoaded(params);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad body loaded")
    public void adBodyLoaded(@FlurryArgs Map<String, String> params) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_29, this, this, params);
        adBodyLoaded_aroundBody119$advice(this, params, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad reply clicked")
    public void adReplyClicked(String mediation, String placement) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_36, this, this, mediation, placement);
        adReplyClicked_aroundBody147$advice(this, mediation, placement, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions
    @FlurryEvent(name = "Ad reply with template clicked")
    public void adReplyWithTemplateClicked(String adPoint, String adPlacement) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_37, this, this, adPoint, adPlacement);
        adReplyWithTemplateClicked_aroundBody151$advice(this, adPoint, adPlacement, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Ad details swiped")
    public void adDetailsSwiped(@FlurryArgs Map<String, String> params) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_53, this, this, params);
        adDetailsSwiped_aroundBody215$advice(this, params, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @FlurryEvent(name = "Ad details time spent")
    public void adDetailsTimeSpent(@FlurryArgs Map<String, String> params) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_54, this, this, params);
        adDetailsTimeSpent_aroundBody219$advice(this, params, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @Override
    @FlurryEvent(name = "Ad details link opened")
    public void adDetailsLinkOpened() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_52, this, this);
        adDetailsLinkOpened_aroundBody211$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @FlurryEvent(name = "Ad blocker has been found")
    @ASkipExceptions
    public void adBlockerFound() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_55, this, this);
        adBlockerFound_aroundBody223$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @FlurryEvent(name = "Ad blocker has not been found")
    @ASkipExceptions
    public void adBlockerNotFound() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_56, this, this);
        adBlockerNotFound_aroundBody227$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * Routes each analytics event through AspectJ advice: every public method hands its arguments to a
     * matching _aroundBody$advice helper, and that helper holds the real event logic. The bodies here only build
     * join points and delegate. Editing a body alone will not change what gets recorded.
     */
	@ASkipExceptions
	@FlurryEvent(name = "Banner ad tapped")    public void adTapped(@FlurryArgs Map<String, String> map) {
		// The join point carries the map as its single argument. That is the value an aspect
		// reading @FlurryArgs would see, so the argument list given to makeJP must match the
		// method's parameters.
		adTapped_aroundBody163$advice(this, map, Factory.makeJP(ajc$tjp_40, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(name = "Add loc field tapped")
	public void addLocFieldTapped() {
		addLocFieldTapped_aroundBody295$advice(this, Factory.makeJP(ajc$tjp_73, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(name = "Add loc hint button tapped")
	public void addLocHintButtonTapped() {
		addLocHintButtonTapped_aroundBody303$advice(this, Factory.makeJP(ajc$tjp_75, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(name = "Add loc hint in posting shown")
	public void addLocHintInPostingShown() {
		addLocHintInPostingShown_aroundBody307$advice(this, Factory.makeJP(ajc$tjp_76, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(name = "Add loc icon tapped")
	public void addLocIconTapped() {
		addLocIconTapped_aroundBody299$advice(this, Factory.makeJP(ajc$tjp_74, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void autolocationDetected(String location) {
        autolocationDetected_aroundBody397$advice(this, location, SkipExceptionsAspect.aspectOf(), null);
    }

	/**
	 * The String and Map overloads of one event are kept side by side. The String form passes raw
	 * values to its own advice, while this form is the annotated one whose join point names the
	 * event.
	 */
	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Autolocation detected")
	public void autolocationDetected(@FlurryArgs Map<String, String> map) {
		autolocationDetected_aroundBody75$advice(this, map, Factory.makeJP(ajc$tjp_18, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Clicked to buy unlimited version")
	public void buyUnlimitedVersion() {
		buyUnlimitedVersion_aroundBody39$advice(this, Factory.makeJP(ajc$tjp_9, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	/**
	 * Same split as autolocationDetected: the plain String overload delegates with no join point.
	 */
	@Override
    @ASkipExceptions    public void categorySelected(String category) {
        categorySelected_aroundBody401$advice(this, category, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Category selected")
	public void categorySelected(@FlurryArgs Map<String, String> map) {
		categorySelected_aroundBody51$advice(this, map, Factory.makeJP(ajc$tjp_12, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void clHttpResponse(String url, String body) {
        clHttpResponse_aroundBody405$advice(this, url, body, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "CL HTTP Response")
	public void clHttpResponse(@FlurryArgs Map<String, String> map) {
		clHttpResponse_aroundBody31$advice(this, map, Factory.makeJP(ajc$tjp_7, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void didLoadMoreSearchResults(int newCount, int totalCount, int pageSize) {
        didLoadMoreSearchResults_aroundBody409$advice(this, newCount, totalCount, pageSize, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Did load more search results")
	public void didLoadMoreSearchResults(@FlurryArgs Map<String, String> map) {
		didLoadMoreSearchResults_aroundBody91$advice(this, map, Factory.makeJP(ajc$tjp_22, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void didLoadSearchResults(int newCount, int totalCount, int pageSize) {
        didLoadSearchResults_aroundBody413$advice(this, newCount, totalCount, pageSize, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Did load search results")
	public void didLoadSearchResults(@FlurryArgs Map<String, String> map) {
		didLoadSearchResults_aroundBody87$advice(this, map, Factory.makeJP(ajc$tjp_21, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Failed to register push token")
    public void failedToRegisterPushToken() {
        failedToRegisterPushToken_aroundBody127$advice(this, Factory.makeJP(ajc$tjp_31, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Favorite added")
    public void favoriteAdded() {
        favoriteAdded_aroundBody95$advice(this, Factory.makeJP(ajc$tjp_23, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Favorite removed")
    public void favoriteRemoved() {
        favoriteRemoved_aroundBody99$advice(this, Factory.makeJP(ajc$tjp_24, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Featured item tapped")
    public void featuredItemTapped() {
        featuredItemTapped_aroundBody323$advice(this, Factory.makeJP(ajc$tjp_80, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Gallery opened")
    public void galleryOpened() {
        galleryOpened_aroundBody291$advice(this, Factory.makeJP(ajc$tjp_72, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Has intercontinental locations")
    public void hasIntercontinentalLocs() {
        hasIntercontinentalLocs_aroundBody231$advice(this, Factory.makeJP(ajc$tjp_57, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Image did load")
    public void imageDidLoad() {
        imageDidLoad_aroundBody139$advice(this, Factory.makeJP(ajc$tjp_34, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "In-app browser opened new")
    public void inAppBrowserOpened() {
        inAppBrowserOpened_aroundBody235$advice(this, Factory.makeJP(ajc$tjp_58, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "In-app browser opened broken host")
    public void inAppBrowserOpenedForBrokenHost() {
        inAppBrowserOpenedForBrokenHost_aroundBody267$advice(this, Factory.makeJP(ajc$tjp_66, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "In-app browser opened broken url")
    public void inAppBrowserOpenedForBrokenUrl() {
        inAppBrowserOpenedForBrokenUrl_aroundBody263$advice(this, Factory.makeJP(ajc$tjp_65, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "In-app browser opened cl url")
    public void inAppBrowserOpenedForClUrl() {
        inAppBrowserOpenedForClUrl_aroundBody251$advice(this, Factory.makeJP(ajc$tjp_62, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "In-app browser opened random url")
    public void inAppBrowserOpenedForRandomUrl() {
        inAppBrowserOpenedForRandomUrl_aroundBody259$advice(this, Factory.makeJP(ajc$tjp_64, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "In-app browser opened yt url")
    public void inAppBrowserOpenedForYtUrl() {
        inAppBrowserOpenedForYtUrl_aroundBody255$advice(this, Factory.makeJP(ajc$tjp_63, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    public void ipBlocked(String url, int status) {
        ipBlocked_aroundBody361$advice(this, url, status, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "IP blocked session api")
	public void ipBlocked(@FlurryArgs Map<String, String> map) {
		ipBlocked_aroundBody15$advice(this, map, Factory.makeJP(ajc$tjp_3, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void ipBlockedErr(String url, int status) {
        ipBlockedErr_aroundBody365$advice(this, url, status, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "IP blocked session err")
	public void ipBlockedErr(@FlurryArgs Map<String, String> map) {
		ipBlockedErr_aroundBody23$advice(this, map, Factory.makeJP(ajc$tjp_5, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    @FlurryEvent(name = "IP blocked session in bg")
    public void ipBlockedInBg() {
        ipBlockedInBg_aroundBody27$advice(this, Factory.makeJP(ajc$tjp_6, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    public void ipBlockedWeb(String url, int status) {
        ipBlockedWeb_aroundBody363$advice(this, url, status, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "IP blocked session web")
	public void ipBlockedWeb(@FlurryArgs Map<String, String> map) {
		ipBlockedWeb_aroundBody19$advice(this, map, Factory.makeJP(ajc$tjp_4, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void locationSelected(String location, int count) {
        locationSelected_aroundBody375$advice(this, location, count, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Location selected")
	public void locationSelected(@FlurryArgs Map<String, String> map) {
		locationSelected_aroundBody67$advice(this, map, Factory.makeJP(ajc$tjp_16, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void locationUnselected(String location, int count) {
        locationUnselected_aroundBody377$advice(this, location, count, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Location unselected")
	public void locationUnselected(@FlurryArgs Map<String, String> map) {
		locationUnselected_aroundBody71$advice(this, map, Factory.makeJP(ajc$tjp_17, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

    @ASkipExceptions    public void loginError(String code) {
        loginError_aroundBody359$advice(this, code, SkipExceptionsAspect.aspectOf(), null);
    }

	/**
	 * The Map overload records under "Login error"; its join point uses ajc$tjp_15.
	 */
	@ASkipExceptions
	@FlurryEvent(name = "Login error")
	public void loginError(@FlurryArgs Map<String, String> map) {
		loginError_aroundBody63$advice(this, map, Factory.makeJP(ajc$tjp_15, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Medea clickback aggressive")
    public void medeaClickbackAggressive() {
        medeaClickbackAggressive_aroundBody311$advice(this, Factory.makeJP(ajc$tjp_77, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Medea clickback loyal")
    public void medeaClickbackLoyal() {
        medeaClickbackLoyal_aroundBody315$advice(this, Factory.makeJP(ajc$tjp_78, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	/**
	 * The native ad methods are not interface overrides and exist only in Map form, so callers
	 * must build the argument map themselves.
	 */
	@ASkipExceptions    @FlurryEvent(name = "Native ad failed")
	public void nativeAdFailed(@FlurryArgs Map<String, String> map) {
		nativeAdFailed_aroundBody203$advice(this, map, Factory.makeJP(ajc$tjp_50, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions	@FlurryEvent(name = "Native ad imp")
	public void nativeAdImpression(@FlurryArgs Map<String, String> map) {
		nativeAdImpression_aroundBody207$advice(this, map, Factory.makeJP(ajc$tjp_51, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

    @ASkipExceptions    @FlurryEvent(name = "Native ad loaded")
    public void nativeAdLoaded(@FlurryArgs Map<String, String> map) {
        nativeAdLoaded_aroundBody199$advice(this, map, Factory.makeJP(ajc$tjp_49, this, this, map), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions    @FlurryEvent(name = "Native ad requested")
    public void nativeAdRequested(@FlurryArgs Map<String, String> map) {
        nativeAdRequested_aroundBody195$advice(this, map, Factory.makeJP(ajc$tjp_48, this, this, map), SkipExceptionsAspect.aspectOf(), null);
    }

	@ASkipExceptions	@FlurryEvent(name = "Native ad tapped")
	public void nativeAdTapped(@FlurryArgs Map<String, String> map) {
		nativeAdTapped_aroundBody191$advice(this, map, Factory.makeJP(ajc$tjp_47, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    @FlurryEvent(name = "New post")
    public void newPost() {
        newPost_aroundBody11$advice(this, Factory.makeJP(ajc$tjp_2, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Open external from in-app browser new")
    public void openExternalFromInAppBrowser() {
        openExternalFromInAppBrowser_aroundBody239$advice(this, Factory.makeJP(ajc$tjp_59, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Open external from in-app browser cl")
    public void openExternalFromInAppBrowserCl() {
        openExternalFromInAppBrowserCl_aroundBody271$advice(this, Factory.makeJP(ajc$tjp_67, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Open external from in-app browser random")
    public void openExternalFromInAppBrowserRandom() {
        openExternalFromInAppBrowserRandom_aroundBody279$advice(this, Factory.makeJP(ajc$tjp_69, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Open external from in-app browser yt")
    public void openExternalFromInAppBrowserYt() {
        openExternalFromInAppBrowserYt_aroundBody275$advice(this, Factory.makeJP(ajc$tjp_68, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Opened Helpshift FAQs")
    public void openedHelpshiftFAQs() {
        // The field name differs in case from the method name (Faqs vs FAQs). Both point at the
        // same event, so match by the descriptor passed here when renaming.
        openedHelpshiftFAQs_aroundBody83$advice(this, Factory.makeJP(ajc$tjp_20, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "pn_ad_failure")
    public void pnAdFailure() {
        pnAdFailure_aroundBody347$advice(this, Factory.makeJP(ajc$tjp_86, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "pn_ad_success")
    public void pnAdSuccess() {
        pnAdSuccess_aroundBody343$advice(this, Factory.makeJP(ajc$tjp_85, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "pn_keywords_failure")
    public void pnKeywordsFailure() {
        pnKeywordsFailure_aroundBody339$advice(this, Factory.makeJP(ajc$tjp_84, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "pn_keywords_received")
    public void pnKeywordsReceived() {
        pnKeywordsReceived_aroundBody327$advice(this, Factory.makeJP(ajc$tjp_81, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "pn_keywords_received_broken")
    public void pnKeywordsReceivedBroken() {
        pnKeywordsReceivedBroken_aroundBody331$advice(this, Factory.makeJP(ajc$tjp_82, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "pn_keywords_received_empty")
    public void pnKeywordsReceivedEmpty() {
        pnKeywordsReceivedEmpty_aroundBody335$advice(this, Factory.makeJP(ajc$tjp_83, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions    public void postFormIssues(String title, String description, String category, String location, String photos) {
        postFormIssues_aroundBody357$advice(this, title, description, category, location, photos, SkipExceptionsAspect.aspectOf(), null);
    }

    /*
     * Analytics events reported to Flurry. Event names come from @FlurryEvent and event
     * parameters from the @FlurryArgs argument; @ASkipExceptions makes a failing call
     * print its exception instead of throwing.
     */


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Form posting error")
    public void postFormIssues(@FlurryArgs Map<String, String> metrics) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_14, this, this, metrics);
        postFormIssues_aroundBody59$advice(this, metrics, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Prohibited tapped")
    public void prohibitedTapped() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_70, this, this);
        prohibitedTapped_aroundBody283$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Recall tapped")
    public void recallTapped() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_71, this, this);
        recallTapped_aroundBody287$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Registered push token")
    public void registeredPushToken() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_30, this, this);
        registeredPushToken_aroundBody123$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Reply template added")
    public void replyTemplateAdded(int templateCount) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_38, this, this, templateCount);
        replyTemplateAdded_aroundBody155$advice(this, templateCount, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Reply template removed")
    public void replyTemplateRemoved(int templateCount) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_39, this, this, templateCount);
        replyTemplateRemoved_aroundBody159$advice(this, templateCount, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="SA notification opened")
    public void saNotificationOpened() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_32, this, this);
        saNotificationOpened_aroundBody131$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    public void search(GroupingType groupingType, SortingType sortingType) {
        search_aroundBody381$advice(this, groupingType, sortingType, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Search")
    public void search(@FlurryArgs Map<String, String> metrics) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_19, this, this, metrics);
        search_aroundBody79$advice(this, metrics, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    public void searchAdded(String countryId, int categoryId) {
        searchAdded_aroundBody387$advice(this, countryId, categoryId, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Search added")
    public void searchAdded(@FlurryArgs Map<String, String> metrics) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_25, this, this, metrics);
        searchAdded_aroundBody103$advice(this, metrics, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    public void searchRemoved(String countryId, int categoryId) {
        searchRemoved_aroundBody389$advice(this, countryId, categoryId, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Search removed")
    public void searchRemoved(@FlurryArgs Map<String, String> metrics) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_26, this, this, metrics);
        searchRemoved_aroundBody107$advice(this, metrics, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Search selected")
    public void searchSelected() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_27, this, this);
        searchSelected_aroundBody111$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Settings screen")
    public void settingsScreen(@FlurryArgs Map<String, String> metrics) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_33, this, this, metrics);
        settingsScreen_aroundBody135$advice(this, metrics, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    public void settingsScreen(boolean shown) {
        settingsScreen_aroundBody395$advice(this, shown, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Share ad via Facebook")
    public void shareViaFacebook() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_1, this, this);
        shareViaFacebook_aroundBody7$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Share ad via Twitter")
    public void shareViaTwitter() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_0, this, this);
        shareViaTwitter_aroundBody3$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Clicked to buy 1 year subs")
    public void subscribeOneYear() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_10, this, this);
        subscribeOneYear_aroundBody43$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Thumb did load")
    public void thumbDidLoad() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_35, this, this);
        thumbDidLoad_aroundBody143$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    public void unknownWebViewError(int errorCode) {
        unknownWebViewError_aroundBody373$advice(this, errorCode, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Unknown WebView error code")
    public void unknownWebViewError(@FlurryArgs Map<String, String> metrics) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_13, this, this, metrics);
        unknownWebViewError_aroundBody55$advice(this, metrics, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="User agent search")
    public void userAgentSearch() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_87, this, this);
        userAgentSearch_aroundBody351$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="User agent search via proxy")
    public void userAgentSearchViaProxy() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_88, this, this);
        userAgentSearchViaProxy_aroundBody355$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="View free stuff tapped")
    public void viewFreeStuffTapped() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_79, this, this);
        viewFreeStuffTapped_aroundBody319$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="View original ad")
    public void viewOriginalAd() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_60, this, this);
        viewOriginalAd_aroundBody243$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="View original ad in-app")
    public void viewOriginalAdInApp() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_61, this, this);
        viewOriginalAdInApp_aroundBody247$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="Viewed posting")
    public void viewedPosting() {
        JoinPoint jp = Factory.makeJP(ajc$tjp_11, this, this);
        viewedPosting_aroundBody47$advice(this, jp, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    public void xslForHtmlFailed(String xslContent, String htmlContent) {
        xslForHtmlFailed_aroundBody369$advice(this, xslContent, htmlContent, SkipExceptionsAspect.aspectOf(), null);
    }


    @ASkipExceptions
    @Override
    @FlurryEvent(name="XSL transformation for HTML failed")
    public void xslForHtmlFailed(@FlurryArgs Map<String, String> metrics) {
        JoinPoint jp = Factory.makeJP(ajc$tjp_8, this, this, metrics);
        xslForHtmlFailed_aroundBody35$advice(this, metrics, jp, SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * Each method below runs one analytics call and swallows any Exception it throws, so a failing
     * analytics call never reaches the calling screen or flow.
     */


	private static final Object shareViaTwitter_aroundBody3$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		// Only Exception and its subclasses are caught here. An Error, such as OutOfMemoryError or
		// StackOverflowError, still propagates to the caller.
		try {
			// The JoinPoint is passed straight through to the body. Keep the argument order
			// identical to the body's parameter list, or the call will not compile against it.
			shareViaTwitter_aroundBody2(flurry,thisJoinPoint);
			// The null result carries no meaning. The wrapped body returns nothing, so a caller
			// must not treat null as a failure signal.
			return null;
		} catch(Exception e) {
			// The failure is only printed to standard error. Nothing is rethrown, retried or
			// counted, so a dropped event leaves no trace beyond this output.
			e.printStackTrace();
			// This returns the same value as the success path, so success and failure look
			// identical to the caller.
			return null;
		}
	}

	private static final Object shareViaFacebook_aroundBody7$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			shareViaFacebook_aroundBody6(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object newPost_aroundBody11$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			newPost_aroundBody10(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The Map is handed to the body as given. This wrapper neither checks it for null or emptiness
	 * nor copies it.
	 */
	private static final Object ipBlocked_aroundBody15$advice(Flurry flurry,
	   Map type$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			ipBlocked_aroundBody14(flurry,type$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object ipBlockedWeb_aroundBody19$advice(Flurry flurry,
	   Map type$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			ipBlockedWeb_aroundBody18(flurry,type$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object ipBlockedErr_aroundBody23$advice(Flurry flurry,
	   Map type$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			ipBlockedErr_aroundBody22(flurry,type$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object ipBlockedInBg_aroundBody27$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			ipBlockedInBg_aroundBody26(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object subscribeOneYear_aroundBody43$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			subscribeOneYear_aroundBody42(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The login type arrives as a Map here and is forwarded unchanged. The String variant further
	 * down is a separate path with its own body.
	 */
	private static final Object loginError_aroundBody63$advice(Flurry flurry,
	   Map loginType$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			loginError_aroundBody62(flurry,loginType$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object locationSelected_aroundBody67$advice(Flurry flurry,
	   Map type$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			locationSelected_aroundBody66(flurry,type$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object locationUnselected_aroundBody71$advice(Flurry flurry,
	   Map type$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			locationUnselected_aroundBody70(flurry,type$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object search_aroundBody79$advice(Flurry flurry,
	   Map type$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			search_aroundBody78(flurry,type$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object postFormIssues_aroundBody59$advice(Flurry flurry,
	   Map type$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			postFormIssues_aroundBody58(flurry,type$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object openedHelpshiftFAQs_aroundBody83$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			openedHelpshiftFAQs_aroundBody82(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object searchSelected_aroundBody111$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			searchSelected_aroundBody110(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object settingsScreen_aroundBody135$advice(Flurry flurry,
	   Map screen$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			settingsScreen_aroundBody134(flurry,screen$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object imageDidLoad_aroundBody139$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			imageDidLoad_aroundBody138(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object favoriteAdded_aroundBody95$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			favoriteAdded_aroundBody94(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object favoriteRemoved_aroundBody99$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			favoriteRemoved_aroundBody98(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object searchAdded_aroundBody103$advice(Flurry flurry,
	   Map type$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			searchAdded_aroundBody102(flurry,type$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object searchRemoved_aroundBody107$advice(Flurry flurry,
	   Map type$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			searchRemoved_aroundBody106(flurry,type$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object registeredPushToken_aroundBody123$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			registeredPushToken_aroundBody122(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object saNotificationOpened_aroundBody131$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			saNotificationOpened_aroundBody130(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The template id is a primitive int, so it can never be null. Zero and negative values are
	 * forwarded without any check.
	 */
	private static final Object replyTemplateAdded_aroundBody155$advice(Flurry flurry,
	   int templateId$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			replyTemplateAdded_aroundBody154(flurry,templateId$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * This mirrors the added-template wrapper. The int id is forwarded unchecked, and any
	 * Exception from the body is swallowed.
	 */
	private static final Object replyTemplateRemoved_aroundBody159$advice(Flurry flurry,
	   int templateId$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			replyTemplateRemoved_aroundBody158(flurry,templateId$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * All of the native-ad wrappers (tapped, requested, loaded, failed, impression) forward their
	 * params Map unchanged and share the same swallow-and-return-null handling.
	 */
	private static final Object nativeAdTapped_aroundBody191$advice(Flurry flurry,
	   Map params$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			nativeAdTapped_aroundBody190(flurry,params$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object nativeAdRequested_aroundBody195$advice(Flurry flurry,
	   Map params$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			nativeAdRequested_aroundBody194(flurry,params$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object nativeAdLoaded_aroundBody199$advice(Flurry flurry,
	   Map params$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			nativeAdLoaded_aroundBody198(flurry,params$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object nativeAdFailed_aroundBody203$advice(Flurry flurry,
	   Map params$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			nativeAdFailed_aroundBody202(flurry,params$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object nativeAdImpression_aroundBody207$advice(Flurry flurry,
	   Map params$param,
	  JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			nativeAdImpression_aroundBody206(flurry,params$param,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object hasIntercontinentalLocs_aroundBody231$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			hasIntercontinentalLocs_aroundBody230(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object inAppBrowserOpened_aroundBody235$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			inAppBrowserOpened_aroundBody234(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object openExternalFromInAppBrowser_aroundBody239$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			openExternalFromInAppBrowser_aroundBody238(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object inAppBrowserOpenedForClUrl_aroundBody251$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			inAppBrowserOpenedForClUrl_aroundBody250(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object inAppBrowserOpenedForYtUrl_aroundBody255$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			inAppBrowserOpenedForYtUrl_aroundBody254(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object inAppBrowserOpenedForRandomUrl_aroundBody259$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			inAppBrowserOpenedForRandomUrl_aroundBody258(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object inAppBrowserOpenedForBrokenUrl_aroundBody263$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			inAppBrowserOpenedForBrokenUrl_aroundBody262(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object inAppBrowserOpenedForBrokenHost_aroundBody267$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			inAppBrowserOpenedForBrokenHost_aroundBody266(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object openExternalFromInAppBrowserCl_aroundBody271$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			openExternalFromInAppBrowserCl_aroundBody270(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object openExternalFromInAppBrowserYt_aroundBody275$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			openExternalFromInAppBrowserYt_aroundBody274(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object openExternalFromInAppBrowserRandom_aroundBody279$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			openExternalFromInAppBrowserRandom_aroundBody278(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object prohibitedTapped_aroundBody283$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			prohibitedTapped_aroundBody282(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object recallTapped_aroundBody287$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			recallTapped_aroundBody286(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object galleryOpened_aroundBody291$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			galleryOpened_aroundBody290(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The Loyal and Aggressive variants are independent. A failure in one has no effect on the
	 * other, since each catches its own exceptions.
	 */
	private static final Object medeaClickbackLoyal_aroundBody315$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			medeaClickbackLoyal_aroundBody314(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object medeaClickbackAggressive_aroundBody311$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			medeaClickbackAggressive_aroundBody310(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object featuredItemTapped_aroundBody323$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			featuredItemTapped_aroundBody322(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object pnKeywordsReceived_aroundBody327$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			pnKeywordsReceived_aroundBody326(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object pnKeywordsReceivedBroken_aroundBody331$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			pnKeywordsReceivedBroken_aroundBody330(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object pnKeywordsReceivedEmpty_aroundBody335$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			pnKeywordsReceivedEmpty_aroundBody334(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object pnKeywordsFailure_aroundBody339$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			pnKeywordsFailure_aroundBody338(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object pnAdSuccess_aroundBody343$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			pnAdSuccess_aroundBody342(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object pnAdFailure_aroundBody347$advice(Flurry flurry,
	 JoinPoint thisJoinPoint,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			pnAdFailure_aroundBody346(flurry,thisJoinPoint);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Unlike the wrappers above, this one and those after it receive no JoinPoint. The body is
	 * called with only the instance and the plain arguments, in declaration order.
	 */
	private static final Object postFormIssues_aroundBody357$advice(Flurry flurry,
	   String category$param,
	   String type$param,
	   String target$param,
	   String old$param,
	   String fixes$param,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			// The argument order must match the body exactly: category, type, target, old, fixes.
			// Swapping two of the String arguments would still compile, but it would record the
			// wrong fields.
			postFormIssues_aroundBody356(flurry,category$param,type$param,target$param,old$param,fixes$param);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * This is the String overload of the login-error wrapper. It is kept apart from the Map-based
	 * one, and each calls its own body.
	 */
	private static final Object loginError_aroundBody359$advice(Flurry flurry,
	   String loginType$param,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			loginError_aroundBody358(flurry,loginType$param);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The seconds value is an int and is passed through unchanged. Negative or zero values are not
	 * rejected here.
	 */
	private static final Object ipBlocked_aroundBody361$advice(Flurry flurry,
	   String type$param,
	   int seconds$param,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		// The type and seconds arguments must stay in this order. The body's signature pairs the
		// String first and the int second.
		try {
			ipBlocked_aroundBody360(flurry,type$param,seconds$param);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object ipBlockedWeb_aroundBody363$advice(Flurry flurry,
	   String type$param,
	   int seconds$param,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			ipBlockedWeb_aroundBody362(flurry,type$param,seconds$param);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object ipBlockedErr_aroundBody365$advice(Flurry flurry,
	   String type$param,
	   int seconds$param,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			ipBlockedErr_aroundBody364(flurry,type$param,seconds$param);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The int argument is forwarded as is. No range check happens in this wrapper.
	 */
	private static final Object locationSelected_aroundBody375$advice(Flurry flurry,
	   String location$param,
	   int targetSafe$param,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			locationSelected_aroundBody374(flurry,location$param,targetSafe$param);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object locationUnselected_aroundBody377$advice(Flurry flurry,
	   String location$param,
	   int targetSafe$param,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			locationUnselected_aroundBody376(flurry,location$param,targetSafe$param);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The grouping and sorting values are forwarded as given, and either may be null. Any
	 * Exception the body raises because of a null is caught below.
	 */
	private static final Object search_aroundBody381$advice(Flurry flurry,
	   GroupingType grouping$param,
	   SortingType sorting$param,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			search_aroundBody380(flurry,grouping$param,sorting$param);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Here the int type comes after the location string. The same order is used in the removal
	 * wrapper, so the two stay symmetric.
	 */
	private static final Object searchAdded_aroundBody387$advice(Flurry flurry,
	   String location$param,
	   int type$param,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			searchAdded_aroundBody386(flurry,location$param,type$param);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static final Object searchRemoved_aroundBody389$advice(Flurry flurry,
	   String location$param,
	   int type$param,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			searchRemoved_aroundBody388(flurry,location$param,type$param);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * A primitive boolean is forwarded, so only true or false can reach the body and there is no
	 * null case to handle.
	 */
	private static final Object settingsScreen_aroundBody395$advice(Flurry flurry,
	   boolean fullFilters$param,
	 SkipExceptionsAspect aspect,
	 AroundClosure closure) {
		try {
			settingsScreen_aroundBody394(flurry,fullFilters$param);
			return null;
		} catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}


    // SkipExceptionsAspect advice: runs the woven body and swallows any exception it throws.
    private static final Object thumbDidLoad_aroundBody143$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            thumbDidLoad_aroundBody142(flurry, point);
            // Null is returned on both paths, so success and failure look the same to the caller.
            return null;
        } catch (Exception e) {
            // Only Exception is caught. An Error such as OutOfMemoryError still propagates out of
            // the analytics call.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This variant receives the raw error code and no JoinPoint. The body gets the int unchanged,
     * and no map is built here.
     */
    private static final Object unknownWebViewError_aroundBody373$advice(Flurry flurry, int errorCode,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            unknownWebViewError_aroundBody372(flurry, errorCode);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This overload passes the caller's Map through unchanged. A null map is handed to the body as
     * is, and any failure it causes is swallowed below.
     */
    private static final Object unknownWebViewError_aroundBody55$advice(Flurry flurry, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            unknownWebViewError_aroundBody54(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object userAgentSearchViaProxy_aroundBody355$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            userAgentSearchViaProxy_aroundBody354(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object userAgentSearch_aroundBody351$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            userAgentSearch_aroundBody350(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object viewFreeStuffTapped_aroundBody319$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewFreeStuffTapped_aroundBody318(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object viewOriginalAdInApp_aroundBody247$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewOriginalAdInApp_aroundBody246(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object viewOriginalAd_aroundBody243$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewOriginalAd_aroundBody242(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object viewedPosting_aroundBody47$advice(Flurry flurry, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewedPosting_aroundBody46(flurry, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object xslForHtmlFailed_aroundBody35$advice(Flurry flurry, Map map, JoinPoint point,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            xslForHtmlFailed_aroundBody34(flurry, map, point);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Both strings go to the body unchanged. Null or empty descriptions are not filtered here.
     */
    private static final Object xslForHtmlFailed_aroundBody369$advice(Flurry flurry, String description,
            String extendedDescription, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            xslForHtmlFailed_aroundBody368(flurry, description, extendedDescription);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // FlurryAspect advice: logs the method's @FlurryEvent (with the @FlurryArgs map, if any), then runs the body.
    private static final Object adBlockerFound_aroundBody221$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint adviceJoinPoint) {
        // The cast assumes the advice joint point is a method execution or call. Annotations are
        // read from adviceJoinPoint, while the original point is only handed on to the body.
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // With no Method, both annotation arrays stay null. No event is sent, but the body below
        // still runs.
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        // The args are indexed in parameter order, matching parameterAnnotations. Entry N belongs
        // to parameter N.
        Object[] args = adviceJoinPoint.getArgs();
        // The counter is declared outside the loop, but it starts at 0, so every annotation from
        // the first one on is checked.
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // The break below leaves only this inner loop, and the outer loop goes on to
                    // the next parameter. If several parameters carry @FlurryArgs with a non-null
                    // Map, the last one wins. A null or non-Map argument is skipped and keeps any
                    // Map found earlier.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        // This stops scanning the current parameter's annotations once it has
                        // produced a Map, so a second @FlurryArgs on the same parameter never
                        // matters.
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                // Only the first @FlurryEvent on the method is sent. Both branches below break, so
                // any later annotation is never looked at.
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // Any non-null Map uses the two-argument overload, even an empty one. Only the
                    // absence of a usable @FlurryArgs argument falls back to the name-only call.
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        // The confirmation is printed only in debug builds. The event itself is
                        // sent either way.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs only after the event has been sent. The event is recorded even if the body
        // then throws, and this advice has no catch, so that exception goes on to the caller.
        adBlockerFound_aroundBody220(flurry, point);
        // Always null: the advised methods return nothing, so no value is passed back.
        return null;
    }

    private static final Object adBlockerNotFound_aroundBody225$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // This follows the same rules as adBlockerFound: the first @FlurryEvent, the last matching
        // @FlurryArgs Map, the event before the body, and no exception handling.
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        adBlockerNotFound_aroundBody224(flurry, point);
        return null;
    }

    private static final Object adBodyLoaded_aroundBody117$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The map and point are passed through exactly as received. The event data and the body
        // see the same Map instance.
        adBodyLoaded_aroundBody116(flurry, map, point);
        return null;
    }

    private static final Object adDetailsLinkOpened_aroundBody209$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        adDetailsLinkOpened_aroundBody208(flurry, point);
        return null;
    }

    private static final Object adDetailsSwiped_aroundBody213$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        adDetailsSwiped_aroundBody212(flurry, map, point);
        return null;
    }

    /**
     * If the map here is null, the event is still sent, but by name only with no time data, and
     * then the body runs.
     */
    private static final Object adDetailsTimeSpent_aroundBody217$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        adDetailsTimeSpent_aroundBody216(flurry, map, point);
        return null;
    }

    /**
     * This follows the same sequence. Because there is no try block, an exception from
     * FlurryAgent.logEvent would stop adFailed_aroundBody168 from running.
     */
    private static final Object adFailed_aroundBody169$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        adFailed_aroundBody168(flurry, map, point);
        return null;
    }

    private static final Object adFlagged_aroundBody113$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        adFlagged_aroundBody112(flurry, map, point);
        return null;
    }

    private static final Object adImpressionFailed_aroundBody185$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        Method method = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = adviceJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body is called last, after any logging, with the original map and join point.
        adImpressionFailed_aroundBody184(flurry, map, point);
        return null;
    }

    /**
     * Analytics calls whose bodies run behind FlurryAspect around-advice. Each advice method logs a
     * Flurry event, then runs the body.
     */

	private static final Object adImpressionSuccess_aroundBody181$advice(Flurry flurry, java.util.Map params, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		// The signature and arguments come from joinPoint1, but the body gets joinPoint. Keep the
		// two apart if the parameters are reordered.
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		// With no Method, both annotation arrays stay null and no event is logged. The body below
		// still runs.
		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		// args is read by the same index j as parameterAnnotations. This needs one argument per
		// declared parameter, in order, or args[j] goes out of bounds.
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// A null or non-Map argument is skipped even if it has @FlurryArgs. An earlier
					// match stays in place, or the event goes out with no parameters.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						// This break only leaves the annotation loop for one parameter. Later
						// parameters are still checked and can replace the chosen map.
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			// Only the first @FlurryEvent on the method counts. Other annotations are passed over,
			// and with none at all nothing is sent.
			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						// The map goes to Flurry as the caller passed it. Entries the caller
						// changes before the SDK uses them may show up in the event.
						FlurryAgent.logEvent(eventName, arguments);

						// The debug line prints the map's toString(), so every parameter value
						// ends up in the log.
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// The body runs only after the event is logged. An exception in the body does not undo the
		// event, and an exception from logEvent stops the body from running.
		adImpressionSuccess_aroundBody180(flurry, params, joinPoint);
		return null;
	}

	private static final Object adImpression_aroundBody177$advice(Flurry flurry, java.util.Map params, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// If params is marked @FlurryArgs and is non-null, it becomes the event's
					// parameters. A null params logs the bare event name.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				// With no @FlurryEvent, eventName stays null and logEvent is never called.
				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// The body is called with the original params and joinPoint, not with the arguments the
		// advice looked at.
		adImpression_aroundBody176(flurry, params, joinPoint);
		return null;
	}

	private static final Object adLoaded_aroundBody173$advice(Flurry flurry, java.util.Map params, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// The instanceof test keeps the cast below from failing. It also means an
					// empty map still counts, and the event is sent with no entries through the
					// map overload.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// The return value is always null, whatever the body does.
		adLoaded_aroundBody172(flurry, params, joinPoint);
		return null;
	}

	/**
	 * Around-advice for adReplyClicked. Both parameters are Strings, so no argument can pass the
	 * Map test and the event always goes out by name alone.
	 */
	private static final Object adReplyClicked_aroundBody145$advice(Flurry flurry, java.lang.String firstValue, java.lang.String secondValue, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// firstValue and secondValue never reach Flurry, even with @FlurryArgs on
					// them. Only a Map-typed argument is ever picked up.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						// This branch is the only one a two-String signature can reach.
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// Both strings go to the body unchanged after the event is sent.
		adReplyClicked_aroundBody144(flurry, firstValue, secondValue, joinPoint);
		return null;
	}

	/**
	 * Around-advice for adReplyWithTemplateClicked. It has the same String-only shape as
	 * adReplyClicked, so it logs the event name with no parameters.
	 */
	private static final Object adReplyWithTemplateClicked_aroundBody149$advice(Flurry flurry, java.lang.String firstValue, java.lang.String secondValue, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// Strings fail the Map test, so arguments stays null here.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		adReplyWithTemplateClicked_aroundBody148(flurry, firstValue, secondValue, joinPoint);
		return null;
	}

	private static final Object adRequested_aroundBody165$advice(Flurry flurry, java.util.Map params, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// Example: for (@FlurryArgs Map a, @FlurryArgs Map b) with both non-null, b is
					// sent. If b is null, a is sent.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						// The map overload is used only when a qualifying map was found. Otherwise
						// the name-only call below is used.
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		adRequested_aroundBody164(flurry, params, joinPoint);
		return null;
	}

	/**
	 * Around-advice for adTapped. The order is the same: the event first, then the body, then
	 * null.
	 */
	private static final Object adTapped_aroundBody161$advice(Flurry flurry, java.util.Map params, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					// Checking args[j] for null first stops a null argument from overriding the
					// fallback to a name-only event.
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					// Stopping at the first @FlurryEvent keeps a second such annotation from
					// sending a duplicate event.
					break;
				}
				index++;
			}
		}

		adTapped_aroundBody160(flurry, params, joinPoint);
		return null;
	}

	/**
	 * Around-advice for addLocFieldTapped. The method has no parameters, so the parameter loop
	 * runs zero times and the event is always sent by name alone.
	 */
	private static final Object addLocFieldTapped_aroundBody293$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			// parameterAnnotations is empty here, not null. The loop body never runs.
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// Only the joinPoint goes on to the body, since there are no arguments to forward.
		addLocFieldTapped_aroundBody292(flurry, joinPoint);
		return null;
	}

	private static final Object addLocHintButtonTapped_aroundBody301$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						// The debug log here holds only the event name, since no parameters exist.
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		addLocHintButtonTapped_aroundBody300(flurry, joinPoint);
		return null;
	}

	/**
	 * Around-advice for addLocHintInPostingShown. It takes no parameters and logs the event by
	 * name, then runs the body.
	 */
	private static final Object addLocHintInPostingShown_aroundBody305$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// The body runs even when no event was sent, for example with no @FlurryEvent or a null
		// Method.
		addLocHintInPostingShown_aroundBody304(flurry, joinPoint);
		return null;
	}

	/**
	 * Around-advice for addLocIconTapped. It takes no parameters and sends a name-only event
	 * before the body runs.
	 */
	private static final Object addLocIconTapped_aroundBody297$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect flurryAspect, AroundClosure state, JoinPoint joinPoint1)
	{
		java.lang.annotation.Annotation[][] parameterAnnotations = null;
		java.lang.annotation.Annotation[] methodAnnotations = null;
		java.util.Map arguments = null;
		java.lang.String eventName = null;
		java.lang.Object[] args = null;
		int index = 0;
		org.aspectj.lang.reflect.MethodSignature signature = (org.aspectj.lang.reflect.MethodSignature)joinPoint1.getSignature();
		java.lang.reflect.Method method = signature.getMethod();

		if (method != null)
		{
			methodAnnotations = method.getAnnotations();
		}
		if (method != null)
		{
			parameterAnnotations = method.getParameterAnnotations();
		}
		args = joinPoint1.getArgs();

		// The last Map argument marked with @FlurryArgs becomes the event parameters
		if (parameterAnnotations != null)
		{
			for (int j = 0; j < parameterAnnotations.length; j++)
			{
				for (java.lang.annotation.Annotation annotation1 : parameterAnnotations[j])
				{
					if ((annotation1 instanceof FlurryArgs) && (args[j] != null) && ((args[j] instanceof java.util.Map)))
					{
						arguments = (java.util.Map)args[j];
						break;
					}
				}
			}
		}

		if (methodAnnotations != null)
		{
			int i = methodAnnotations.length;

			while (index < i)
			{
				java.lang.annotation.Annotation annotation = methodAnnotations[index];

				if ((annotation instanceof FlurryEvent))
				{
					FlurryEvent flurryEvent = (FlurryEvent)annotation;
					eventName = flurryEvent.name();

					if (arguments != null)
					{
						FlurryAgent.logEvent(eventName, arguments);

						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName + "(" + arguments + ")");
						}
					}
					else
					{
						FlurryAgent.logEvent(eventName);
						if (VelvetroApplication.DEBUG)
						{
							com.velvetro.utils.common.helpers.Logger.d("FlurryAspect", "Sent event " + eventName);
						}
					}
					break;
				}
				index++;
			}
		}

		// The result is dropped and null is returned, as in every advice method in this class.
		addLocIconTapped_aroundBody296(flurry, joinPoint);
		return null;
	}


    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object autolocationDetected_aroundBody73$advice(Flurry flurry, Map map, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The signature is cast to MethodSignature without a check, so this advice only works at
        // method join points; any other kind of join point would throw ClassCastException before
        // the body runs.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // A null Method leaves both annotation arrays null. In that case no event is sent, but the
        // body at the end still runs.
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        // The args are indexed by parameter position below, so this array must line up one-to-one
        // with the parameter annotation arrays.
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            // Every parameter is scanned. The break below only leaves the inner loop, so if
            // several parameters carry @FlurryArgs with a Map value, the last one wins.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // A null or non-Map argument on an @FlurryArgs parameter is skipped and leaves
                    // eventArgs as it was. An empty Map is still non-null, so it is sent as an
                    // empty parameter set.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            // Only the first @FlurryEvent found is used. Both branches break, so at most one event
            // is logged per call. A method without @FlurryEvent logs nothing.
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // The parameter overload is chosen only when a map was found. Otherwise the
                    // plain name-only call below is used.
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        // The map's toString is built only when DEBUG is set, so release builds
                        // skip the string work.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The event is logged before the body runs. It is therefore recorded even if the body then
        // throws.
        autolocationDetected_aroundBody72(flurry, map, joinPoint);
        // The result of the body is not passed on, and null is always returned to the caller.
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object buyUnlimitedVersion_aroundBody37$advice(Flurry flurry, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The same cast rule applies here: a non-method join point fails with ClassCastException.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        // This method takes no Map of its own. Any @FlurryArgs map can only come from the join
        // point's args, matched by parameter index.
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map map;
        if (parameterAnnotations != null) {
            map = null;
            // The last matching @FlurryArgs parameter overrides earlier ones, because the break
            // exits only the inner loop.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            map = null;
        }
        // With no annotations there is no event, yet the body is still invoked afterwards.
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after logging, so an exception thrown by it does not undo the sent event.
        buyUnlimitedVersion_aroundBody36(flurry, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object categorySelected_aroundBody49$advice(Flurry flurry, Map map, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // If this lookup yields null, the advice degrades to running the body with no event.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // The instanceof test also filters out null. A Map argument without
                    // @FlurryArgs is never used as event parameters.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                // The first @FlurryEvent ends the search, so a second one on the same method is
                // ignored.
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The original map argument is forwarded unchanged to the body, whether or not it was also
        // sent as event parameters.
        categorySelected_aroundBody48(flurry, map, joinPoint);
        // Always null, regardless of what the body computes.
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object clHttpResponse_aroundBody29$advice(Flurry flurry, Map map, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // This lookup relies on the join point being a method execution or call.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // An @FlurryArgs argument is only read here, never copied, so later changes
                    // the body makes to that map do not affect this call's logged event.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // A null map selects the name-only overload. An empty map selects the
                    // parameter overload.
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body sees the same arguments it was called with, and the advice passes them straight
        // through.
        clHttpResponse_aroundBody28(flurry, map, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object didLoadMoreSearchResults_aroundBody89$advice(Flurry flurry, Map map, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Both arrays come from the same Method. They are therefore either both present or both
        // null.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // Indexing args by paramIndex assumes the args array is at least as long as
                    // the parameter list. A shorter array would throw
                    // ArrayIndexOutOfBoundsException here.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                // Annotations are checked in the order getAnnotations returns them, and only the
                // first FlurryEvent counts.
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs only after the logging call returns. If FlurryAgent throws, the body does
        // not run.
        didLoadMoreSearchResults_aroundBody88(flurry, map, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object didLoadSearchResults_aroundBody85$advice(Flurry flurry, Map map, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // A missing Method means no event is logged, but the body is still reached.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // When several @FlurryArgs maps are present, the one on the highest-index
                    // parameter is the one sent.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // Logging with parameters and without them are exclusive paths, and exactly
                    // one runs per matched event.
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The map argument is forwarded to the body unchanged.
        didLoadSearchResults_aroundBody84(flurry, map, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object failedToRegisterPushToken_aroundBody125$advice(Flurry flurry, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The same rule applies: a method-level @FlurryEvent is required for anything to be
        // logged.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        // This starts as null and stays null unless an @FlurryArgs parameter holds a Map.
        Map map;
        if (parameterAnnotations != null) {
            map = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            map = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // With no map, only the event name is sent.
                    if (map != null) {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body always runs, whether an event was logged or not.
        failedToRegisterPushToken_aroundBody124(flurry, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object favoriteAdded_aroundBody93$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // Method lookup and annotation reflection happen on every call; nothing is cached between
        // calls.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map map;
        if (parameterAnnotations != null) {
            map = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // Map-valued arguments are used only if their parameter is marked @FlurryArgs.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            map = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                // A second @FlurryEvent on the same method is never reached, because of the break.
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after the event is sent, so ordering guarantees the event precedes any
        // side effects of the body.
        favoriteAdded_aroundBody92(flurry, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object favoriteRemoved_aroundBody97$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // Null-safe in this respect: with no Method, both arrays stay null and the loops are
        // skipped.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map map;
        if (parameterAnnotations != null) {
            map = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            map = null;
        }
        // Events without a name-map pair fall through to the name-only call.
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The caller receives null, not the body's result.
        favoriteRemoved_aroundBody96(flurry, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object featuredItemTapped_aroundBody321$advice(Flurry flurry, JoinPoint joinPoint,
            FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The join point's signature must be a MethodSignature, or this cast fails.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map map;
        if (parameterAnnotations != null) {
            map = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // An argument that is null or not a Map keeps the previous choice, which is
                    // null if none matched earlier.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            map = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                // Only the first FlurryEvent annotation is honoured.
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (map != null) {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body is invoked exactly once, after logging.
        featuredItemTapped_aroundBody320(flurry, joinPoint);
        return null;
    }

    // Woven FlurryAspect advice: logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the body.
    private static final Object galleryOpened_aroundBody289$advice(Flurry flurry, JoinPoint joinPoint, FlurryAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // Reflection runs per invocation, so its cost is paid on every call.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        int i = 0;
        Map map;
        if (parameterAnnotations != null) {
            map = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // Like the other advices, the last @FlurryArgs Map parameter takes precedence.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        map = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            map = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // A non-null map, even an empty one, is sent with the event.
                    if (map != null) {
                        FlurryAgent.logEvent(eventName, map);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + map + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs last, and its outcome does not affect the event already logged.
        galleryOpened_aroundBody288(flurry, joinPoint);
        return null;
    }

    /**
     * Each private static $advice method below wraps one analytics method of this class. It sends a
     * Flurry event named by that method's FlurryEvent annotation, then runs the method body. All of
     * them follow the same rules, which are spelled out in full on the first one.
     */


    /**
     * Runs around hasIntercontinentalLocs. The event is sent before the body runs, so it is logged
     * even if the body later throws. If the body throws, the exception propagates out of this
     * method after the event has gone.
     */
    private static final Object hasIntercontinentalLocs_aroundBody229$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        // The cast assumes the join point is a method execution. A join point of another kind
        // would throw ClassCastException here.
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        // With no resolvable method, both annotation arrays stay null. The body still runs, but no
        // event is sent.
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        // The arguments are indexed by the same position as parameterAnnotations. This relies on
        // getArgs returning one entry per declared parameter.
        final Object[] objs = advicePoint.getArgs();

        // Stays null unless a FlurryArgs-annotated parameter holds a non-null Map. In that case
        // the event is sent without parameters.
        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        // This break leaves only the inner loop over one parameter's annotations.
                        // The outer scan keeps going, so if several parameters qualify, the last
                        // one wins.
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            // Only the first FlurryEvent annotation is used. A method without one sends nothing,
            // but its body still runs.
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        // The map is handed over as it is. Its keys and values must already be
                        // whatever FlurryAgent.logEvent expects.
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            // Appears only in debug builds. The args Map is turned into a string
                            // here, so its contents show up in the log.
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    // Stops after the first matching annotation, so each call sends at most one
                    // event.
                    break;
                }
            }
        }

        // run the original method body
        hasIntercontinentalLocs_aroundBody228(flurry, point);
        // The wrapped methods return nothing, so null is the only result.
        return null;
    }

    /**
     * Runs around imageDidLoad. The event is sent first, then the body runs, and it follows the
     * same rules as hasIntercontinentalLocs.
     */
    private static final Object imageDidLoad_aroundBody137$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // A parameter with FlurryArgs that is null, or that is not a Map, is skipped
                    // rather than rejected.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    // Only one event is sent per call, even if more than one annotation matches.
                    break;
                }
            }
        }

        // run the original method body
        imageDidLoad_aroundBody136(flurry, point);
        // Always null, because the wrapped method is void.
        return null;
    }

    /**
     * Runs around inAppBrowserOpenedForBrokenHost. The event is logged before the body runs, and
     * it is not retracted if the body fails.
     */
    private static final Object inAppBrowserOpenedForBrokenHost_aroundBody265$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // The last qualifying Map parameter decides the event parameters.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    // The first FlurryEvent annotation decides the event name.
                    break;
                }
            }
        }

        // run the original method body
        inAppBrowserOpenedForBrokenHost_aroundBody264(flurry, point);
        return null;
    }

    /**
     * Runs around inAppBrowserOpenedForBrokenUrl, following the same send-then-run order.
     */
    private static final Object inAppBrowserOpenedForBrokenUrl_aroundBody261$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // If nothing qualifies, args stays null and the event goes out without
                    // parameters.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        inAppBrowserOpenedForBrokenUrl_aroundBody260(flurry, point);
        return null;
    }

    /**
     * Runs around inAppBrowserOpenedForClUrl, following the same send-then-run order.
     */
    private static final Object inAppBrowserOpenedForClUrl_aroundBody249$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // Both the null check and the Map check must pass before the value is used as
                    // event parameters.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        inAppBrowserOpenedForClUrl_aroundBody248(flurry, point);
        return null;
    }

    /**
     * Runs around inAppBrowserOpenedForRandomUrl, following the same send-then-run order.
     */
    private static final Object inAppBrowserOpenedForRandomUrl_aroundBody257$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // A FlurryArgs value that is not a Map is ignored without any error.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        inAppBrowserOpenedForRandomUrl_aroundBody256(flurry, point);
        return null;
    }

    /**
     * Runs around inAppBrowserOpenedForYtUrl, following the same send-then-run order.
     */
    private static final Object inAppBrowserOpenedForYtUrl_aroundBody253$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // When more than one parameter qualifies, the later parameter replaces the
                    // earlier one.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        inAppBrowserOpenedForYtUrl_aroundBody252(flurry, point);
        return null;
    }

    /**
     * Runs around inAppBrowserOpened, following the same send-then-run order.
     */
    private static final Object inAppBrowserOpened_aroundBody233$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // With no qualifying parameter, the event is sent by name only.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        inAppBrowserOpened_aroundBody232(flurry, point);
        return null;
    }

    /**
     * Runs around ipBlockedErr. This is the only wrapped method here, along with ipBlockedWeb,
     * that takes a Map. If its parameter carries FlurryArgs, that map becomes the event
     * parameters. The same map is then passed unchanged to the body below.
     */
    private static final Object ipBlockedErr_aroundBody21$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // Here objs[i] is the same map as the map argument, whenever the first
                    // parameter is the annotated one.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        // If the body changes the map afterwards, the event already sent is not
                        // affected, because logging happens first. Whether Flurry keeps a
                        // reference to the map depends on FlurryAgent.
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        ipBlockedErr_aroundBody20(flurry, map, point);
        // The map must be forwarded together with flurry and point so that the body sees the
        // caller's argument.
        return null;
    }

    /**
     * Runs around ipBlockedInBg, which takes no arguments. That means no FlurryArgs parameter can
     * exist, and the event is always sent by name only when annotated.
     */
    private static final Object ipBlockedInBg_aroundBody25$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        ipBlockedInBg_aroundBody24(flurry, point);
        return null;
    }

    /**
     * Runs around ipBlockedWeb. It matches ipBlockedErr: the map may supply the event parameters
     * and is then forwarded unchanged to the body.
     */
    private static final Object ipBlockedWeb_aroundBody17$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advicePoint) {
        Method method = ((MethodSignature) advicePoint.getSignature()).getMethod();
        final Annotation[] annotations = (method != null) ? method.getAnnotations() : null;
        final Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
        final Object[] objs = advicePoint.getArgs();

        Map args = null;
        if ((parameterAnnotations != null)) {
            for (int i = 0; i < parameterAnnotations.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    // A null map sends the event without parameters. The body still receives the
                    // null map.
                    if (annotation instanceof FlurryArgs && objs[i] != null && objs[i] instanceof Map) {
                        args = (Map) objs[i];
                        break;
                    }
                }
            }
        }

        // get flurry event name for args
        if ((annotations != null)) {
            for (Annotation annotation : annotations) {
                if (annotation instanceof FlurryEvent) {
                    String name = ((FlurryEvent) annotation).name();
                    if (args != null) {
                        FlurryAgent.logEvent(name, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
                        }
                    } else {
                        FlurryAgent.logEvent(name);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + name);
                        }
                    }
                    break;
                }
            }
        }

        // run the original method body
        ipBlockedWeb_aroundBody16(flurry, map, point);
        // Null is returned whether or not an event was sent.
        return null;
    }

    /*
     * Woven advice: each method logs the @FlurryEvent of the intercepted method,
     * with its @FlurryArgs map when one is passed, and then runs the original body.
     */


    /**
     * Runs before the intercepted body: the event is logged first, then ipBlockedBody runs, so an
     * exception thrown by the body still leaves the event recorded. The closure and aspect are
     * unused, and the method always returns null because the advised method has no result to pass
     * on.
     */
    private static final Object ipBlocked_aroundBody13$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        // Assumes the join point is a method execution or call; any other signature kind would
        // fail this cast with a ClassCastException before anything is logged.
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        // The args array lines up with parameterAnnotations by index, so args[paramIndex] reads
        // the value passed for the annotated parameter.
        Object[] args = point1.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            // The break below leaves only the inner loop, so the outer loop keeps scanning and the
            // last @FlurryArgs parameter holding a Map wins. For example, with maps on parameters
            // 0 and 2, the map from parameter 2 is sent.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // A @FlurryArgs parameter that is null or not a Map is skipped silently, and
                    // the event is then sent without parameters.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            // Only the first @FlurryEvent on the method is logged; each branch breaks after a
            // single logEvent call.
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // A map that is present but empty still goes through the two-argument
                    // logEvent.
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        // The debug line prints the map through its toString, so it shows the
                        // parameter values that were sent.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The original body receives the woven arguments unchanged, including the same map that
        // was logged.
        ipBlocked_aroundBody12(flurry, map, point);
        return null;
    }

    private static final Object locationSelected_aroundBody65$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = point1.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after logging, so the event is recorded even if this call throws.
        locationSelected_aroundBody64(flurry, map, point);
        return null;
    }

    /**
     * Same steps as ipBlockedAdvice, then locationUnselectedBody runs.
     */
    private static final Object locationUnselected_aroundBody69$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = point1.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        locationUnselected_aroundBody68(flurry, map, point);
        return null;
    }

    /**
     * Same steps as ipBlockedAdvice, then loginErrorBody runs.
     */
    private static final Object loginError_aroundBody61$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = point1.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        loginError_aroundBody60(flurry, map, point);
        return null;
    }

    private static final Object medeaClickbackAggressive_aroundBody309$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = point1.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The method always returns null, so a value produced by the body is discarded.
        medeaClickbackAggressive_aroundBody308(flurry, point);
        return null;
    }

    /**
     * Same steps as medeaClickbackAggressiveAdvice, then medeaClickbackLoyalBody runs.
     */
    private static final Object medeaClickbackLoyal_aroundBody313$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = point1.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        medeaClickbackLoyal_aroundBody312(flurry, point);
        return null;
    }

    /**
     * Same steps as ipBlockedAdvice, then nativeAdFailedBody runs.
     */
    private static final Object nativeAdFailed_aroundBody201$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = point1.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        nativeAdFailed_aroundBody200(flurry, map, point);
        return null;
    }

    /**
     * Same steps as ipBlockedAdvice, then nativeAdImpressionBody runs.
     */
    private static final Object nativeAdImpression_aroundBody205$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = point1.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        nativeAdImpression_aroundBody204(flurry, map, point);
        return null;
    }

    /**
     * Same steps as ipBlockedAdvice, then nativeAdLoadedBody runs.
     */
    private static final Object nativeAdLoaded_aroundBody197$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = point1.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        nativeAdLoaded_aroundBody196(flurry, map, point);
        return null;
    }

    /**
     * Same steps as ipBlockedAdvice, then nativeAdRequestedBody runs.
     */
    private static final Object nativeAdRequested_aroundBody193$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = point1.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        nativeAdRequested_aroundBody192(flurry, map, point);
        return null;
    }

    /**
     * Same steps as ipBlockedAdvice, then nativeAdTappedBody runs.
     */
    private static final Object nativeAdTapped_aroundBody189$advice(Flurry flurry, Map map, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {
        Method method = ((MethodSignature) point1.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = point1.getArgs();
        int i = 0;
        Map eventArgs;
        if (parameterAnnotations != null) {
            eventArgs = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventArgs = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventArgs = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventArgs != null) {
                        FlurryAgent.logEvent(eventName, eventArgs);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The body runs after logging, so the tap event is recorded even if this call throws.
        nativeAdTapped_aroundBody188(flurry, map, point);
        return null;
    }


	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object newPost_aroundBody9$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
			AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		// Annotations are read from the intercepted method taken from point1's signature. If that
		// method is null, both arrays stay null and the event is never logged, but the original
		// body still runs.
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		// Parameter values line up by index with parameterAnnotations, so index i pairs a
		// parameter's annotations with its runtime value.
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// The break leaves only this parameter's annotation loop, so scanning goes on
					// to later parameters; when several parameters carry FlurryArgs with a Map
					// value, the last one wins.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						// The Map is passed on to FlurryAgent as is, without copying, so the
						// caller's own map is what gets logged.
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		// Args are collected before the event name is looked up, because the logEvent overload is
		// chosen by whether a Map was found.
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// Only the first FlurryEvent annotation is used; the break below stops at it.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					// A null or non-Map FlurryArgs value falls through to the plain logEvent(name)
					// call, so the event is still sent, just without parameters.
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						// The debug line is written only after logEvent has been called, so it
						// shows events that were handed to the agent.
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The original body runs after logging, so the event is recorded even if the body then
		// throws. The AroundClosure is not used here.
		newPost_aroundBody8(flurry, point);
		// Always returns null, whatever the original body would have returned.
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object openExternalFromInAppBrowserCl_aroundBody269$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// As in newPost: a later FlurryArgs Map parameter replaces an earlier one, and
					// the Map itself is handed to FlurryAgent.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		// With no FlurryEvent annotation, nothing is logged and only the body below runs.
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The body runs only after logging and its result is dropped; this advice always returns
		// null.
		openExternalFromInAppBrowserCl_aroundBody268(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object openExternalFromInAppBrowserRandom_aroundBody277$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// Null or non-Map values on a FlurryArgs parameter are skipped and leave args
					// null.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// The first FlurryEvent found picks the event name; any later ones are ignored.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// Logging happens before the body, so a failure in the body does not stop the event.
		openExternalFromInAppBrowserRandom_aroundBody276(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object openExternalFromInAppBrowserYt_aroundBody273$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// The last FlurryArgs parameter that holds a Map decides which args are sent.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// When args is null, the event is sent by name only.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The original body always runs, even when the method or its annotations cannot be read.
		openExternalFromInAppBrowserYt_aroundBody272(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object openExternalFromInAppBrowser_aroundBody237$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// A FlurryArgs parameter counts only when its runtime value is a non-null Map.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// Only the first FlurryEvent annotation on the method is used.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The event is logged first and then the body runs; the return value is always null.
		openExternalFromInAppBrowser_aroundBody236(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object openedHelpshiftFAQs_aroundBody81$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// Parameter annotations and argument values are matched by position.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// The event name comes from the annotation, not from the method name.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The body runs after the event is sent, whether or not anything was logged.
		openedHelpshiftFAQs_aroundBody80(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object pnAdFailure_aroundBody345$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
			AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// Later FlurryArgs Map parameters replace earlier ones.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// Without a FlurryEvent annotation, this advice only runs the body.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// Logging comes before the body, so the event is sent even if the body throws.
		pnAdFailure_aroundBody344(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object pnAdSuccess_aroundBody341$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
			AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// A null argument on a FlurryArgs parameter leaves args unset, so the
					// name-only overload is used.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// The break after logging makes sure one call sends at most one event.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The body's result is dropped; null is always returned.
		pnAdSuccess_aroundBody340(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object pnKeywordsFailure_aroundBody337$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// A FlurryArgs value that is not a Map is ignored.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// The name is read from the first FlurryEvent annotation found on the method.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The original body always runs after the logging step.
		pnKeywordsFailure_aroundBody336(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object pnKeywordsReceivedBroken_aroundBody329$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// The last FlurryArgs parameter holding a Map sets the args.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// At most one event is logged for each call.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The body runs after logging and null is always returned.
		pnKeywordsReceivedBroken_aroundBody328(flurry, point);
		return null;
	}

	// Logs the Flurry event named by the method's annotation, then runs the original body.
	private static final Object pnKeywordsReceivedEmpty_aroundBody333$advice(Flurry flurry, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint point1) {

		String name = null;
		Map<String, String> args = null;

		Method method = ((MethodSignature) point1.getSignature()).getMethod();
		Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
		Annotation[][] parameterAnnotations = (method != null) ? method.getParameterAnnotations() : null;
		Object[] parameterValues = point1.getArgs();
		Annotation[] annotations;
		if (parameterAnnotations != null) {
			for (int i = 0; i < parameterAnnotations.length; i++) {
				annotations = parameterAnnotations[i];
				for (Annotation annotation : annotations) {
					// Only Map values on FlurryArgs parameters become event args.
					if (annotation instanceof FlurryArgs && parameterValues[i] != null && parameterValues[i] instanceof Map) {
						args = (Map<String, String>) parameterValues[i];
						break;
					}
				}
			}
		}
		if (methodAnnotations != null) {
			for (Annotation annotation : methodAnnotations) {
				// When args is null, the event is sent without parameters.
				if (annotation instanceof FlurryEvent) {
					name = ((FlurryEvent) annotation).name();
					if (args != null) {
						FlurryAgent.logEvent(name, args);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name + "(" + args + ")");
					} else {
						FlurryAgent.logEvent(name);
						if (VelvetroApplication.DEBUG) Logger.d("FlurryAspect", "Sent event " + name);
					}
					break;
				}
			}
		}
		// The event is sent before the body runs; the body's result is dropped.
		pnKeywordsReceivedEmpty_aroundBody332(flurry, point);
		return null;
	}


    // Logs the @FlurryEvent of the advised method (with its @FlurryArgs map, if any), then runs the original body.
    private static final Object pnKeywordsReceived_aroundBody325$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        // The cast assumes the join point is a method signature; any other signature kind throws
        // ClassCastException, and neither the event nor the original body runs.
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // A null Method means no annotations can be read; then no event is sent, but the original
        // body is still called at the end.
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        // args are read from advisedPoint, while the body is called with point; the code assumes
        // both describe the same call.
        Object[] args = advisedPoint.getArgs();
        // i is declared here so the annotation loop below can start from it; it is always 0 on
        // entry.
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            // Assumes args and parameterAnnotations have the same length, which holds for a plain
            // method-execution join point; a mismatch would throw ArrayIndexOutOfBoundsException
            // before the original body runs.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // The instanceof check already rejects null, so the separate null test adds
                    // nothing; a @FlurryArgs parameter holding a non-Map value is skipped, and the
                    // event is then sent without parameters.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        // This break only leaves the loop over one parameter's annotations; the
                        // outer loop goes on, so if several parameters carry @FlurryArgs, the last
                        // non-null Map wins.
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        // Only the first @FlurryEvent found is used, because both branches below break out of the
        // loop; an advised method with no @FlurryEvent sends nothing.
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    // A @FlurryArgs map that is present but empty still takes this branch and is
                    // passed as an empty parameter map, not as a bare event.
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        // The debug log reads the map after logEvent, so it shows whatever
                        // contents the map holds at that point.
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The original body runs after the event is logged, so the event is recorded even if the
        // body then throws; the proceed closure is never used.
        pnKeywordsReceived_aroundBody324(flurry, point);
        // The advised method returns void, so null is the only possible result here.
        return null;
    }

    private static final Object postFormIssues_aroundBody57$advice(Flurry flurry, Map params, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    // For this method the only argument is params; when it carries @FlurryArgs and
                    // is a non-null Map, its entries go out as event parameters, otherwise the
                    // event is sent with no parameters.
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The same params reference the event was built from is passed to the original body, so
        // any change the body makes to the map happens after the event was sent.
        postFormIssues_aroundBody56(flurry, params, point);
        return null;
    }

    private static final Object prohibitedTapped_aroundBody281$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        prohibitedTapped_aroundBody280(flurry, point);
        return null;
    }

    /**
     * Same pattern for recallTapped; there are no arguments, so only a bare event can be sent.
     */
    private static final Object recallTapped_aroundBody285$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        recallTapped_aroundBody284(flurry, point);
        return null;
    }

    /**
     * Same pattern for registeredPushToken; there are no arguments, so the event never carries
     * parameters.
     */
    private static final Object registeredPushToken_aroundBody121$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        registeredPushToken_aroundBody120(flurry, point);
        return null;
    }

    private static final Object replyTemplateAdded_aroundBody153$advice(Flurry flurry, int index, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        // The index is passed through unchanged; the logged event does not include it.
        replyTemplateAdded_aroundBody152(flurry, index, point);
        return null;
    }

    /**
     * Same as replyTemplateAdded: an int argument cannot supply a parameter map, so only the bare
     * event name is sent.
     */
    private static final Object replyTemplateRemoved_aroundBody157$advice(Flurry flurry, int index, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        replyTemplateRemoved_aroundBody156(flurry, index, point);
        return null;
    }

    /**
     * Same pattern for saNotificationOpened; there are no arguments, so the event is always sent
     * without parameters.
     */
    private static final Object saNotificationOpened_aroundBody129$advice(Flurry flurry, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        saNotificationOpened_aroundBody128(flurry, point);
        return null;
    }

    /**
     * Like postFormIssues, the params Map is the only argument that can supply event parameters; a
     * null params sends the bare event name instead.
     */
    private static final Object searchAdded_aroundBody101$advice(Flurry flurry, Map params, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        searchAdded_aroundBody100(flurry, params, point);
        return null;
    }

    private static final Object searchRemoved_aroundBody105$advice(Flurry flurry, Map params, JoinPoint point,
            FlurryAspect aspect, AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        searchRemoved_aroundBody104(flurry, params, point);
        return null;
    }

    /**
     * Same pattern for searchSelected; with no arguments, only the bare event name is sent.
     */
    private static final Object searchSelected_aroundBody109$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
            AroundClosure closure, JoinPoint advisedPoint) {
        Method method = ((MethodSignature) advisedPoint.getSignature()).getMethod();
        Annotation[] annotations;
        if (method != null) {
            annotations = method.getAnnotations();
        } else {
            annotations = null;
        }
        Annotation[][] parameterAnnotations;
        if (method != null) {
            parameterAnnotations = method.getParameterAnnotations();
        } else {
            parameterAnnotations = null;
        }
        Object[] args = advisedPoint.getArgs();
        int i = 0;
        Map eventParams;
        if (parameterAnnotations != null) {
            eventParams = null;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
                for (Annotation annotation : paramAnnotations) {
                    if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
                        eventParams = (Map) args[paramIndex];
                        break;
                    }
                }
            }
        } else {
            eventParams = null;
        }
        if (annotations != null) {
            int length = annotations.length;
            for (; i < length; i++) {
                Annotation annotation = annotations[i];
                if (annotation instanceof FlurryEvent) {
                    String eventName = ((FlurryEvent) annotation).name();
                    if (eventParams != null) {
                        FlurryAgent.logEvent(eventName, eventParams);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventParams + ")");
                        }
                        break;
                    }
                    FlurryAgent.logEvent(eventName);
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("FlurryAspect", "Sent event " + eventName);
                    }
                    break;
                }
            }
        }
        searchSelected_aroundBody108(flurry, point);
        return null;
    }

    /**
     * Each private static method below wraps one event method: it reads the annotations of the
     * intercepted method, sends at most one analytics event, then calls the matching body method and
     * returns null.
     */

	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object search_aroundBody77$advice(Flurry flurry, Map eventArgs, JoinPoint outer, FlurryAspect aspect,
			AroundClosure closure, JoinPoint inner) {
		// The signature is cast to MethodSignature, so this advice must only be applied at method
		// join points; a different signature type would throw ClassCastException before anything
		// is logged or run.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		// A null method leaves both annotation arrays null, so no event is sent, but the body at
		// the end still runs.
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		// The args are indexed by parameter position below, so their order must match
		// getParameterAnnotations(); a shorter args array would throw
		// ArrayIndexOutOfBoundsException.
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The argument is used only when it is a non-null Map on a @FlurryArgs
					// parameter; a null or non-Map value leaves any map found earlier in place.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						// This break leaves only the inner loop, so later parameters are still
						// scanned. If two parameters carry @FlurryArgs with non-null maps, the
						// last one wins; for example, maps at positions 0 and 2 send the map from
						// position 2.
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		// With no annotations on the method, nothing is logged and control falls through to the
		// body.
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// Only the first @FlurryEvent in annotation order is sent; both branches below
				// break, so a method never produces two events.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					// A found map sends the two-argument form. Otherwise only the name is sent,
					// and the body still runs.
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						// The debug line prints the map through its toString, so it only costs
						// anything when DEBUG is on.
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs after the event is logged. If logEvent throws, the body is skipped. The
		// eventArgs passed here come from the caller, not from the map found above.
		search_aroundBody76(flurry, eventArgs, outer);
		// Callers always receive null, whatever the body does.
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object settingsScreen_aroundBody133$advice(Flurry flurry, Map eventArgs, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// The MethodSignature cast limits this advice to method join points; anything else throws
		// before logging or running the body.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		// A null method means no annotations are read and no event is sent, but the body still
		// runs.
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		// The args are indexed by the parameter annotation position, so both arrays must line up.
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// Null and non-Map arguments are skipped even on a @FlurryArgs parameter.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						// Only the inner loop ends here, so a later @FlurryArgs map replaces an
						// earlier one.
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// Only the first @FlurryEvent is logged; every path below breaks out of the loop.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs only after logging, and this method returns null regardless of what the
		// body does.
		settingsScreen_aroundBody132(flurry, eventArgs, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object shareViaFacebook_aroundBody5$advice(Flurry flurry, JoinPoint outer, FlurryAspect aspect,
			AroundClosure closure, JoinPoint inner) {
		// Method join points only; the cast fails for any other signature.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		// The args follow parameter order and are read at the same index as the parameter
		// annotations.
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// A map is taken only from a non-null Map argument on a @FlurryArgs parameter.
					// If the method has no such parameter, the event is sent by name alone.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						// Scanning continues over the remaining parameters, so the last matching
						// map is the one sent.
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// At most one event is sent, from the first @FlurryEvent found.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs after logging, even when no event matched; the return value is always
		// null.
		shareViaFacebook_aroundBody4(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object shareViaTwitter_aroundBody1$advice(Flurry flurry, JoinPoint outer, FlurryAspect aspect,
			AroundClosure closure, JoinPoint inner) {
		// Method join points only, because of the MethodSignature cast.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// Non-null Map arguments on @FlurryArgs parameters only; the last such map
					// found is used.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// The first @FlurryEvent wins, and one event is sent at most.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body always follows the logging step, and null is returned.
		shareViaTwitter_aroundBody0(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object subscribeOneYear_aroundBody41$advice(Flurry flurry, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// A non-method signature throws here, before the body runs.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The last non-null Map on a @FlurryArgs parameter becomes the event
					// parameters.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// Only the first @FlurryEvent is considered.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs after any logging, and the result is null.
		subscribeOneYear_aroundBody40(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object thumbDidLoad_aroundBody141$advice(Flurry flurry, JoinPoint outer, FlurryAspect aspect,
			AroundClosure closure, JoinPoint inner) {
		// The MethodSignature cast restricts this advice to method join points.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// Later matching parameters overwrite earlier ones, because the break is only
					// in the inner loop.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// One event at most, from the first @FlurryEvent.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs next, and null is returned.
		thumbDidLoad_aroundBody140(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object unknownWebViewError_aroundBody53$advice(Flurry flurry, Map eventArgs, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// Method join points only; a null method skips logging but not the body.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The map comes from the intercepted call's arguments, which are separate from
					// the eventArgs parameter forwarded to the body.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// The first @FlurryEvent decides the name; both branches break.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The caller's eventArgs are forwarded unchanged, and null is returned.
		unknownWebViewError_aroundBody52(flurry, eventArgs, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object userAgentSearchViaProxy_aroundBody353$advice(Flurry flurry, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// Method join points only, because of the cast.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The last non-null Map argument on a @FlurryArgs parameter is used.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// Only the first @FlurryEvent is sent.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs after logging, and null is returned.
		userAgentSearchViaProxy_aroundBody352(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object userAgentSearch_aroundBody349$advice(Flurry flurry, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// The cast requires a method join point.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// Null and non-Map arguments are ignored; the last match is used.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// At most one event is sent.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs, then null is returned.
		userAgentSearch_aroundBody348(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object viewFreeStuffTapped_aroundBody317$advice(Flurry flurry, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// The cast requires a method join point.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The last matching map wins.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// The first @FlurryEvent only.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs, and null is returned.
		viewFreeStuffTapped_aroundBody316(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object viewOriginalAdInApp_aroundBody245$advice(Flurry flurry, JoinPoint outer,
			FlurryAspect aspect, AroundClosure closure, JoinPoint inner) {
		// The cast requires a method join point.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The last non-null Map on a @FlurryArgs parameter is used.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// Only the first @FlurryEvent is logged.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs after logging, and null is returned.
		viewOriginalAdInApp_aroundBody244(flurry, outer);
		return null;
	}
	
	// Logs the method's @FlurryEvent (with its @FlurryArgs map, if any), then runs the original body.
	private static final Object viewOriginalAd_aroundBody241$advice(Flurry flurry, JoinPoint outer, FlurryAspect aspect,
			AroundClosure closure, JoinPoint inner) {
		// The cast requires a method join point.
		Method method = ((MethodSignature) inner.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = inner.getArgs();
		int index = 0;
		Map flurryArgs;
		if (parameterAnnotations != null) {
			flurryArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// The last matching map wins.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						flurryArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			flurryArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; index < length; index++) {
				Annotation annotation = annotations[index];
				// The first @FlurryEvent only.
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (flurryArgs != null) {
						FlurryAgent.logEvent(eventName, flurryArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + flurryArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs, and null is returned.
		viewOriginalAd_aroundBody240(flurry, outer);
		return null;
	}


	/**
	 * Private constructor
	 */
	private Flurry() {
	}

	/**
	 * Get single instance of Flurry
	 */
	public static Flurry getInstance() {
		// The holder class is loaded on the first call. The JVM's class initialisation then
		// creates INSTANCE once, lazily and without explicit locking.
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Holder idiom: INSTANCE is not built until getInstance() first touches this class.
	 */
	private static class SingletonHolder {
		public static final Flurry INSTANCE = new Flurry();
	}

	// Sends the event named by the method's @FlurryEvent, with its @FlurryArgs map if there is one, then runs the body
	private static final Object viewedPosting_aroundBody45$advice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
			AroundClosure closure, JoinPoint thisJoinPoint) {
		// Only the first @FlurryEvent on the method is used. The parameter scan below keeps going
		// after a match, so if several @FlurryArgs parameters hold a Map, the last one is sent.
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = thisJoinPoint.getArgs();
		int i = 0;
		Map eventArgs;
		if (parameterAnnotations != null) {
			eventArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					// A @FlurryArgs parameter that is null or not a Map is skipped. If none
					// qualifies, eventArgs stays null and the event is sent with no parameters.
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						// This break leaves only the inner loop over one parameter's annotations.
						// The outer loop keeps checking later parameters, which can replace
						// eventArgs.
						break;
					}
				}
			}
		} else {
			eventArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			// Each call sends at most one event: both branches break after the first @FlurryEvent.
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The event is logged before the body runs, so it is sent even if the body throws. The
		// method is void, so null is returned.
		viewedPosting_aroundBody44(flurry, point);
		return null;
	}

	// Sends the event named by the method's @FlurryEvent, with its @FlurryArgs map if there is one, then runs the body
	private static final Object xslForHtmlFailed_aroundBody33$advice(Flurry flurry, Map map, JoinPoint point,
			FlurryAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
		// Same steps as viewedPostingAdvice. The map passed in is sent only if its parameter
		// carries @FlurryArgs.
		Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
		Annotation[] annotations;
		if (method != null) {
			annotations = method.getAnnotations();
		} else {
			annotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = thisJoinPoint.getArgs();
		int i = 0;
		Map eventArgs;
		if (parameterAnnotations != null) {
			eventArgs = null;
			for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
				Annotation[] paramAnnotations = parameterAnnotations[paramIndex];
				for (Annotation annotation : paramAnnotations) {
					if (annotation instanceof FlurryArgs && args[paramIndex] != null && args[paramIndex] instanceof Map) {
						eventArgs = (Map) args[paramIndex];
						break;
					}
				}
			}
		} else {
			eventArgs = null;
		}
		if (annotations != null) {
			int length = annotations.length;
			for (; i < length; i++) {
				Annotation annotation = annotations[i];
				if (annotation instanceof FlurryEvent) {
					String eventName = ((FlurryEvent) annotation).name();
					if (eventArgs != null) {
						FlurryAgent.logEvent(eventName, eventArgs);
						if (VelvetroApplication.DEBUG) {
							Logger.d("FlurryAspect", "Sent event " + eventName + "(" + eventArgs + ")");
						}
						break;
					}
					FlurryAgent.logEvent(eventName);
					if (VelvetroApplication.DEBUG) {
						Logger.d("FlurryAspect", "Sent event " + eventName);
					}
					break;
				}
			}
		}
		// The body runs after the event is sent.
		xslForHtmlFailed_aroundBody32(flurry, map, point);
		return null;
	}

	/**
	 * Packs the five form values into one map under fixed lowercase keys and sends them as one
	 * postFormIssues event.
	 */
	private static final void postFormIssues_aroundBody356(Flurry flurry, String location, String rawLocation,
			String breadcrumbs, String uberProxy, String errors) {
		Map<String, String> map = new HashMap<>();
		// String.valueOf turns a null argument into the text "null", so none of these five values
		// is ever null. For example, errors == null stores "errors" -> "null".
		map.put("location", new StringBuilder(String.valueOf(location)).toString());
		map.put("rawlocation", new StringBuilder(String.valueOf(rawLocation)).toString());
		map.put("breadcrumbs", new StringBuilder(String.valueOf(breadcrumbs)).toString());
		map.put("uberproxy", new StringBuilder(String.valueOf(uberProxy)).toString());
		map.put("errors", new StringBuilder(String.valueOf(errors)).toString());
		flurry.postFormIssues(map);
	}

	/**
	 * Sends the error text under the single key "error".
	 */
	private static final void loginError_aroundBody358(Flurry flurry, String error) {
		flurry.loginError(flurry.buildSingleKeyMap("error", error));
	}

	/**
	 * Builds the map for ipBlocked. The Web and Err variants below use the same keys and send to
	 * their own events.
	 */
	private static final void ipBlocked_aroundBody360(Flurry flurry, String href, int numberOfLocations) {
		Map<String, String> map = new HashMap<>();
		// href goes in as given, so unlike the int field below it may be a null value.
		map.put("href", href);
		// The int is sent as its decimal text, e.g. 3 becomes "3".
		map.put("number_of_locations", new StringBuilder(String.valueOf(numberOfLocations)).toString());
		flurry.ipBlocked(map);
	}

	private static final void ipBlockedWeb_aroundBody362(Flurry flurry, String href, int numberOfLocations) {
		Map<String, String> map = new HashMap<>();
		map.put("href", href);
		map.put("number_of_locations", new StringBuilder(String.valueOf(numberOfLocations)).toString());
		flurry.ipBlockedWeb(map);
	}

	private static final void ipBlockedErr_aroundBody364(Flurry flurry, String href, int numberOfLocations) {
		Map<String, String> map = new HashMap<>();
		map.put("href", href);
		map.put("number_of_locations", new StringBuilder(String.valueOf(numberOfLocations)).toString());
		flurry.ipBlockedErr(map);
	}

	private static final void clHttpResponse_aroundBody404(Flurry flurry, String code, String xslt) {
		Map<String, String> map = new HashMap<>();
		// code and xslt go in as given and may be null values.
		map.put("code", code);
		map.put("xslt", xslt);
		flurry.clHttpResponse(map);
	}

	private static final void xslForHtmlFailed_aroundBody368(Flurry flurry, String url, String body) {
		Map<String, String> map = new HashMap<>();
		// url and body go in as given, with no length limit applied here.
		map.put("url", url);
		map.put("body", body);
		flurry.xslForHtmlFailed(map);
	}

	private static final void categorySelected_aroundBody400(Flurry flurry, String category) {
		flurry.categorySelected(flurry.buildSingleKeyMap("category", category));
	}

	private static final void unknownWebViewError_aroundBody372(Flurry flurry, int code) {
		// The int code is sent as text, e.g. 404 becomes "404".
		flurry.unknownWebViewError(flurry.buildSingleKeyMap("code", new StringBuilder(String.valueOf(code)).toString()));
	}

	/**
	 * The selected and unselected events share the key names, so both can be read together.
	 */
	private static final void locationSelected_aroundBody374(Flurry flurry, String location, int averageSelected) {
		Map<String, String> map = new HashMap<>();
		map.put("location", location);
		// The average is an int, so it is sent without decimals, e.g. 2 becomes "2".
		map.put("the_average_number_of_selected_locations", new StringBuilder(String.valueOf(averageSelected)).toString());
		flurry.locationSelected(map);
	}

	private static final void locationUnselected_aroundBody376(Flurry flurry, String location, int averageSelected) {
		Map<String, String> map = new HashMap<>();
		map.put("location", location);
		map.put("the_average_number_of_selected_locations", new StringBuilder(String.valueOf(averageSelected)).toString());
		flurry.locationUnselected(map);
	}

	private static final void autolocationDetected_aroundBody396(Flurry flurry, String link) {
		flurry.autolocationDetected(flurry.buildSingleKeyMap("link", link));
	}

	private static final void search_aroundBody380(Flurry flurry, GroupingType groupingType, SortingType sortingType) {
		Map<String, String> map = new HashMap<>();
		// toString() is called directly, so a null groupingType or sortingType throws
		// NullPointerException before anything is logged.
		map.put("grouping", groupingType.toString());
		map.put("sorting", sortingType.toString());
		flurry.search(map);
	}

	private static final void didLoadSearchResults_aroundBody412(Flurry flurry, int requestsCount, int totalNewResults,
			int averagePerLocation) {
		Map<String, String> map = new HashMap<>();
		// All three counts are sent as decimal text in the same map, one event per load.
		map.put("requests_count", new StringBuilder(String.valueOf(requestsCount)).toString());
		map.put("total_new_results", new StringBuilder(String.valueOf(totalNewResults)).toString());
		map.put("average_per_location", new StringBuilder(String.valueOf(averagePerLocation)).toString());
		flurry.didLoadSearchResults(map);
	}

	private static final void didLoadMoreSearchResults_aroundBody408(Flurry flurry, int requestsCount,
			int totalNewResults, int averagePerLocation) {
		Map<String, String> map = new HashMap<>();
		map.put("requests_count", new StringBuilder(String.valueOf(requestsCount)).toString());
		map.put("total_new_results", new StringBuilder(String.valueOf(totalNewResults)).toString());
		map.put("average_per_location", new StringBuilder(String.valueOf(averagePerLocation)).toString());
		flurry.didLoadMoreSearchResults(map);
	}

	private static final void searchAdded_aroundBody386(Flurry flurry, String categoryName, int averageSearches) {
		Map<String, String> map = new HashMap<>();
		map.put("category_name", categoryName);
		// The average of searches is an int sent as text, e.g. 4 becomes "4".
		map.put("the_average_number_of_searches", new StringBuilder(String.valueOf(averageSearches)).toString());
		flurry.searchAdded(map);
	}

	private static final void searchRemoved_aroundBody388(Flurry flurry, String categoryName, int averageSearches) {
		Map<String, String> map = new HashMap<>();
		map.put("category_name", categoryName);
		map.put("the_average_number_of_searches", new StringBuilder(String.valueOf(averageSearches)).toString());
		flurry.searchRemoved(map);
	}

	private static final void adFlaggedFromValues(Flurry flurry, FlagAdType type) {
		// A null type throws NullPointerException here, because toString() is called on it
		// directly.
		flurry.adFlagged(flurry.buildSingleKeyMap("flag_type", type.toString()));
	}

	private static final void adBodyLoadedFromValues(Flurry flurry, boolean hasCoordinates) {
		// The boolean is sent as "YES" or "NO", not as "true" or "false".
		flurry.adBodyLoaded(flurry.buildSingleKeyMap("has_coordinates", hasCoordinates ? "YES" : "NO"));
	}

	private static final void settingsScreen_aroundBody394(Flurry flurry, boolean personalsOn) {
		// The setting is sent as "ON" or "OFF".
		flurry.settingsScreen(flurry.buildSingleKeyMap("personals", personalsOn ? "ON" : "OFF"));
	}

	@Override
	public void adDetailsSwiped(String swipeCount) {
		// The swipe count is sent under the generic key "value" as given. A null count becomes
		// "null".
		adDetailsSwiped(buildSingleKeyMap("value", swipeCount));
	}

	@Override
	public void adDetailsTimeSpent(String value) {
		// "min" is appended to the value, e.g. "5" becomes "5min" and null becomes "nullmin".
		adDetailsTimeSpent(buildSingleKeyMap("value", new StringBuilder(String.valueOf(value)).append("min").toString()));
	}

	/**
	 * Builds a one-entry map. The value goes through String.valueOf, so a null parameterValue is
	 * stored as the text "null", never as a null value.
	 */
	private Map<String, String> buildSingleKeyMap(String parameterName, String parameterValue) {
		Map<String, String> queryMap = new HashMap<>();
		queryMap.put(parameterName, new StringBuilder(String.valueOf(parameterValue)).toString());
		return queryMap;
	}

	public void adTapped(String bannerName) {
		adTapped(buildSingleKeyMap("banner", bannerName));
	}

	@Override
	public void adRequested(String bannerName) {
		adRequested(buildSingleKeyMap("banner", bannerName));
	}

	@Override
	public void adFailed(String bannerName) {
		// Unlike the other ad events, the banner name goes under the key "desc".
		adFailed(buildSingleKeyMap("desc", bannerName));
	}

	@Override
	public void adLoaded(String bannerName) {
		adLoaded(buildSingleKeyMap("banner", bannerName));
	}

	/**
	 * The ad overloads in this group all use the key "banner", so the same name lines up across
	 * their events.
	 */
	public void adImpression(String adName) {
		adImpression(buildSingleKeyMap("banner", adName));
	}

	public void adImpressionSuccess(String adName) {
		adImpressionSuccess(buildSingleKeyMap("banner", adName));
	}

	public void adImpressionFailed(String adName) {
		adImpressionFailed(buildSingleKeyMap("banner", adName));
	}

	public void nativeAdTapped(String adName) {
		nativeAdTapped(buildSingleKeyMap("banner", adName));
	}

	public void nativeAdRequested(String adName) {
		nativeAdRequested(buildSingleKeyMap("banner", adName));
	}

	public void nativeAdLoaded(String adName) {
		nativeAdLoaded(buildSingleKeyMap("banner", adName));
	}

	public void nativeAdFailed(String adName) {
		nativeAdFailed(buildSingleKeyMap("banner", adName));
	}

	public void nativeAdImpression(String adName) {
		nativeAdImpression(buildSingleKeyMap("banner", adName));
	}

	// Bodies of the event methods; the event itself is sent by the advice
	private static final void adBlockerFound_aroundBody220(Flurry flurry, JoinPoint point) {}

	private static final void adBlockerNotFound_aroundBody224(Flurry flurry, JoinPoint point) {}

	private static final void adBodyLoaded_aroundBody116(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adDetailsLinkOpened_aroundBody208(Flurry flurry, JoinPoint point) {}

	private static final void adDetailsSwiped_aroundBody212(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adDetailsTimeSpent_aroundBody216(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adFailed_aroundBody168(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adFlagged_aroundBody112(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adImpressionFailed_aroundBody184(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adImpressionSuccess_aroundBody180(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adImpression_aroundBody176(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adLoaded_aroundBody172(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adReplyClicked_aroundBody144(Flurry flurry, String firstValue, String secondValue, JoinPoint point) {}

	private static final void adReplyWithTemplateClicked_aroundBody148(Flurry flurry, String firstValue, String secondValue,
			JoinPoint point) {}

	private static final void adRequested_aroundBody164(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adTapped_aroundBody160(Flurry flurry, Map map, JoinPoint point) {}

	private static final void addLocFieldTapped_aroundBody292(Flurry flurry, JoinPoint point) {}

	private static final void addLocHintButtonTapped_aroundBody300(Flurry flurry, JoinPoint point) {}

	private static final void addLocHintInPostingShown_aroundBody304(Flurry flurry, JoinPoint point) {}

	private static final void addLocIconTapped_aroundBody296(Flurry flurry, JoinPoint point) {}

	private static final void autolocationDetected_aroundBody72(Flurry flurry, Map map, JoinPoint point) {}

	private static final void buyUnlimitedVersion_aroundBody36(Flurry flurry, JoinPoint point) {}

	private static final void categorySelected_aroundBody48(Flurry flurry, Map map, JoinPoint point) {}

	private static final void clHttpResponse_aroundBody28(Flurry flurry, Map map, JoinPoint point) {}

	private static final void didLoadMoreSearchResults_aroundBody88(Flurry flurry, Map map, JoinPoint point) {}

	private static final void didLoadSearchResults_aroundBody84(Flurry flurry, Map map, JoinPoint point) {}

	private static final void failedToRegisterPushToken_aroundBody124(Flurry flurry, JoinPoint point) {}

	private static final void favoriteAdded_aroundBody92(Flurry flurry, JoinPoint point) {}

	private static final void favoriteRemoved_aroundBody96(Flurry flurry, JoinPoint point) {}

	private static final void featuredItemTapped_aroundBody320(Flurry flurry, JoinPoint point) {}

	private static final void galleryOpened_aroundBody288(Flurry flurry, JoinPoint point) {}

	private static final void hasIntercontinentalLocs_aroundBody228(Flurry flurry, JoinPoint point) {}

	private static final void imageDidLoad_aroundBody136(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForBrokenHost_aroundBody264(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForBrokenUrl_aroundBody260(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForClUrl_aroundBody248(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForRandomUrl_aroundBody256(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForYtUrl_aroundBody252(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpened_aroundBody232(Flurry flurry, JoinPoint point) {}

	private static final void ipBlockedErr_aroundBody20(Flurry flurry, Map map, JoinPoint point) {}

	private static final void ipBlockedInBg_aroundBody24(Flurry flurry, JoinPoint point) {}

	private static final void ipBlockedWeb_aroundBody16(Flurry flurry, Map map, JoinPoint point) {}

	private static final void ipBlocked_aroundBody12(Flurry flurry, Map map, JoinPoint point) {}

	private static final void locationSelected_aroundBody64(Flurry flurry, Map map, JoinPoint point) {}

	private static final void locationUnselected_aroundBody68(Flurry flurry, Map map, JoinPoint point) {}

	private static final void loginError_aroundBody60(Flurry flurry, Map map, JoinPoint point) {}

	private static final void medeaClickbackAggressive_aroundBody308(Flurry flurry, JoinPoint point) {}

	private static final void medeaClickbackLoyal_aroundBody312(Flurry flurry, JoinPoint point) {}

	private static final void nativeAdFailed_aroundBody200(Flurry flurry, Map map, JoinPoint point) {}

	private static final void nativeAdImpression_aroundBody204(Flurry flurry, Map map, JoinPoint point) {}

	private static final void nativeAdLoaded_aroundBody196(Flurry flurry, Map map, JoinPoint point) {}

	private static final void nativeAdRequested_aroundBody192(Flurry flurry, Map map, JoinPoint point) {}

	private static final void nativeAdTapped_aroundBody188(Flurry flurry, Map map, JoinPoint point) {}

	private static final void newPost_aroundBody8(Flurry flurry, JoinPoint point) {}

	private static final void openExternalFromInAppBrowserCl_aroundBody268(Flurry flurry, JoinPoint point) {}

	private static final void openExternalFromInAppBrowserRandom_aroundBody276(Flurry flurry, JoinPoint point) {}

	private static final void openExternalFromInAppBrowserYt_aroundBody272(Flurry flurry, JoinPoint point) {}

	private static final void openExternalFromInAppBrowser_aroundBody236(Flurry flurry, JoinPoint point) {}

	private static final void openedHelpshiftFAQs_aroundBody80(Flurry flurry, JoinPoint point) {}

	private static final void pnAdFailure_aroundBody344(Flurry flurry, JoinPoint point) {}

	private static final void pnAdSuccess_aroundBody340(Flurry flurry, JoinPoint point) {}

	private static final void pnKeywordsFailure_aroundBody336(Flurry flurry, JoinPoint point) {}

	private static final void pnKeywordsReceivedBroken_aroundBody328(Flurry flurry, JoinPoint point) {}

	private static final void pnKeywordsReceivedEmpty_aroundBody332(Flurry flurry, JoinPoint point) {}

	private static final void pnKeywordsReceived_aroundBody324(Flurry flurry, JoinPoint point) {}

	private static final void postFormIssues_aroundBody56(Flurry flurry, Map map, JoinPoint point) {}

	private static final void prohibitedTapped_aroundBody280(Flurry flurry, JoinPoint point) {}

	private static final void recallTapped_aroundBody284(Flurry flurry, JoinPoint point) {}

	private static final void registeredPushToken_aroundBody120(Flurry flurry, JoinPoint point) {}

	private static final void replyTemplateAdded_aroundBody152(Flurry flurry, int value, JoinPoint point) {}

	private static final void replyTemplateRemoved_aroundBody156(Flurry flurry, int value, JoinPoint point) {}

	private static final void saNotificationOpened_aroundBody128(Flurry flurry, JoinPoint point) {}

	private static final void searchAdded_aroundBody100(Flurry flurry, Map map, JoinPoint point) {}

	private static final void searchRemoved_aroundBody104(Flurry flurry, Map map, JoinPoint point) {}

	private static final void searchSelected_aroundBody108(Flurry flurry, JoinPoint point) {}

	private static final void search_aroundBody76(Flurry flurry, Map map, JoinPoint point) {}

	private static final void settingsScreen_aroundBody132(Flurry flurry, Map map, JoinPoint point) {}

	private static final void shareViaFacebook_aroundBody4(Flurry flurry, JoinPoint point) {}

	private static final void shareViaTwitter_aroundBody0(Flurry flurry, JoinPoint point) {}

	private static final void subscribeOneYear_aroundBody40(Flurry flurry, JoinPoint point) {}

	private static final void thumbDidLoad_aroundBody140(Flurry flurry, JoinPoint point) {}

	private static final void unknownWebViewError_aroundBody52(Flurry flurry, Map map, JoinPoint point) {}

	private static final void userAgentSearchViaProxy_aroundBody352(Flurry flurry, JoinPoint point) {}

	private static final void userAgentSearch_aroundBody348(Flurry flurry, JoinPoint point) {}

	private static final void viewFreeStuffTapped_aroundBody316(Flurry flurry, JoinPoint point) {}

	private static final void viewOriginalAdInApp_aroundBody244(Flurry flurry, JoinPoint point) {}

	private static final void viewOriginalAd_aroundBody240(Flurry flurry, JoinPoint point) {}

	private static final void viewedPosting_aroundBody44(Flurry flurry, JoinPoint point) {}

	private static final void xslForHtmlFailed_aroundBody32(Flurry flurry, Map map, JoinPoint point) {}

	/**
	 * Does nothing: no event is sent for this call.
	 */
	@Override
	public void emailShareState(String state) {
	}

	/**
	 * Does nothing: no event is sent for this call.
	 */
	@Override
	public void imageRemovalThrough(String howMuch) {
	}

	/**
	 * Does nothing: no event is sent for this call.
	 */
	@Override
	public void multiUploading(String value) {
	}
	private static final void adFailed_aroundBody170(Flurry ajc$this, Map p0, JoinPoint point) {
		adFailed_aroundBody169$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adFailed_aroundBody171$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adFailed_aroundBody170(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adLoaded_aroundBody174(Flurry ajc$this, Map p0, JoinPoint point) {
		adLoaded_aroundBody173$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adLoaded_aroundBody175$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adLoaded_aroundBody174(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adImpression_aroundBody178(Flurry ajc$this, Map p0, JoinPoint point) {
		adImpression_aroundBody177$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adImpression_aroundBody179$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adImpression_aroundBody178(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adImpressionSuccess_aroundBody182(Flurry ajc$this, Map p0, JoinPoint point) {
		adImpressionSuccess_aroundBody181$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adImpressionSuccess_aroundBody183$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adImpressionSuccess_aroundBody182(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adImpressionFailed_aroundBody186(Flurry ajc$this, Map p0, JoinPoint point) {
		adImpressionFailed_aroundBody185$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adImpressionFailed_aroundBody187$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adImpressionFailed_aroundBody186(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adRequested_aroundBody166(Flurry ajc$this, Map p0, JoinPoint point) {
		adRequested_aroundBody165$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adRequested_aroundBody167$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adRequested_aroundBody166(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adFlagged_aroundBody114(Flurry ajc$this, Map p0, JoinPoint point) {
		adFlagged_aroundBody113$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adFlagged_aroundBody115$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adFlagged_aroundBody114(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adBodyLoaded_aroundBody118(Flurry ajc$this, Map p0, JoinPoint point) {
		adBodyLoaded_aroundBody117$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adBodyLoaded_aroundBody119$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adBodyLoaded_aroundBody118(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adReplyClicked_aroundBody146(Flurry ajc$this, String p0, String p1, JoinPoint point) {
		adReplyClicked_aroundBody145$advice(ajc$this, p0, p1, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adReplyClicked_aroundBody147$advice(Flurry ajc$this, String p0, String p1, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adReplyClicked_aroundBody146(ajc$this, p0, p1, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adReplyWithTemplateClicked_aroundBody150(Flurry ajc$this, String p0, String p1, JoinPoint point) {
		adReplyWithTemplateClicked_aroundBody149$advice(ajc$this, p0, p1, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adReplyWithTemplateClicked_aroundBody151$advice(Flurry ajc$this, String p0, String p1, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adReplyWithTemplateClicked_aroundBody150(ajc$this, p0, p1, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adDetailsSwiped_aroundBody214(Flurry ajc$this, Map p0, JoinPoint point) {
		adDetailsSwiped_aroundBody213$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adDetailsSwiped_aroundBody215$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adDetailsSwiped_aroundBody214(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adDetailsTimeSpent_aroundBody218(Flurry ajc$this, Map p0, JoinPoint point) {
		adDetailsTimeSpent_aroundBody217$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adDetailsTimeSpent_aroundBody219$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adDetailsTimeSpent_aroundBody218(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adDetailsLinkOpened_aroundBody210(Flurry ajc$this, JoinPoint point) {
		adDetailsLinkOpened_aroundBody209$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adDetailsLinkOpened_aroundBody211$advice(Flurry ajc$this, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adDetailsLinkOpened_aroundBody210(ajc$this, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adBlockerFound_aroundBody222(Flurry ajc$this, JoinPoint point) {
		adBlockerFound_aroundBody221$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adBlockerFound_aroundBody223$advice(Flurry ajc$this, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adBlockerFound_aroundBody222(ajc$this, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adBlockerNotFound_aroundBody226(Flurry ajc$this, JoinPoint point) {
		adBlockerNotFound_aroundBody225$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adBlockerNotFound_aroundBody227$advice(Flurry ajc$this, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adBlockerNotFound_aroundBody226(ajc$this, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void adTapped_aroundBody162(Flurry ajc$this, Map p0, JoinPoint point) {
		adTapped_aroundBody161$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object adTapped_aroundBody163$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			adTapped_aroundBody162(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void addLocFieldTapped_aroundBody294(Flurry ajc$this, JoinPoint point) {
		addLocFieldTapped_aroundBody293$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object addLocFieldTapped_aroundBody295$advice(Flurry ajc$this, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			addLocFieldTapped_aroundBody294(ajc$this, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void addLocHintButtonTapped_aroundBody302(Flurry ajc$this, JoinPoint point) {
		addLocHintButtonTapped_aroundBody301$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object addLocHintButtonTapped_aroundBody303$advice(Flurry ajc$this, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			addLocHintButtonTapped_aroundBody302(ajc$this, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void addLocHintInPostingShown_aroundBody306(Flurry ajc$this, JoinPoint point) {
		addLocHintInPostingShown_aroundBody305$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object addLocHintInPostingShown_aroundBody307$advice(Flurry ajc$this, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			addLocHintInPostingShown_aroundBody306(ajc$this, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void addLocIconTapped_aroundBody298(Flurry ajc$this, JoinPoint point) {
		addLocIconTapped_aroundBody297$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object addLocIconTapped_aroundBody299$advice(Flurry ajc$this, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			addLocIconTapped_aroundBody298(ajc$this, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final Object autolocationDetected_aroundBody397$advice(Flurry ajc$this, String p0, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			autolocationDetected_aroundBody396(ajc$this, p0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void autolocationDetected_aroundBody74(Flurry ajc$this, Map p0, JoinPoint point) {
		autolocationDetected_aroundBody73$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object autolocationDetected_aroundBody75$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			autolocationDetected_aroundBody74(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void buyUnlimitedVersion_aroundBody38(Flurry ajc$this, JoinPoint point) {
		buyUnlimitedVersion_aroundBody37$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object buyUnlimitedVersion_aroundBody39$advice(Flurry ajc$this, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			buyUnlimitedVersion_aroundBody38(ajc$this, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final Object categorySelected_aroundBody401$advice(Flurry ajc$this, String p0, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			categorySelected_aroundBody400(ajc$this, p0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void categorySelected_aroundBody50(Flurry ajc$this, Map p0, JoinPoint point) {
		categorySelected_aroundBody49$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object categorySelected_aroundBody51$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			categorySelected_aroundBody50(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final Object clHttpResponse_aroundBody405$advice(Flurry ajc$this, String p0, String p1, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			clHttpResponse_aroundBody404(ajc$this, p0, p1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void clHttpResponse_aroundBody30(Flurry ajc$this, Map p0, JoinPoint point) {
		clHttpResponse_aroundBody29$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object clHttpResponse_aroundBody31$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			clHttpResponse_aroundBody30(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final Object didLoadMoreSearchResults_aroundBody409$advice(Flurry ajc$this, int p0, int p1, int p2, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			didLoadMoreSearchResults_aroundBody408(ajc$this, p0, p1, p2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void didLoadMoreSearchResults_aroundBody90(Flurry ajc$this, Map p0, JoinPoint point) {
		didLoadMoreSearchResults_aroundBody89$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object didLoadMoreSearchResults_aroundBody91$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			didLoadMoreSearchResults_aroundBody90(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final Object didLoadSearchResults_aroundBody413$advice(Flurry ajc$this, int p0, int p1, int p2, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			didLoadSearchResults_aroundBody412(ajc$this, p0, p1, p2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void didLoadSearchResults_aroundBody86(Flurry ajc$this, Map p0, JoinPoint point) {
		didLoadSearchResults_aroundBody85$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object didLoadSearchResults_aroundBody87$advice(Flurry ajc$this, Map p0, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			didLoadSearchResults_aroundBody86(ajc$this, p0, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void failedToRegisterPushToken_aroundBody126(Flurry ajc$this, JoinPoint point) {
		failedToRegisterPushToken_aroundBody125$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final Object failedToRegisterPushToken_aroundBody127$advice(Flurry ajc$this, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
		try {
			failedToRegisterPushToken_aroundBody126(ajc$this, point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	private static final void favoriteAdded_aroundBody94(Flurry ajc$this, JoinPoint point) {
		favoriteAdded_aroundBody93$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void favoriteRemoved_aroundBody98(Flurry ajc$this, JoinPoint point) {
		favoriteRemoved_aroundBody97$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void featuredItemTapped_aroundBody322(Flurry ajc$this, JoinPoint point) {
		featuredItemTapped_aroundBody321$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void galleryOpened_aroundBody290(Flurry ajc$this, JoinPoint point) {
		galleryOpened_aroundBody289$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void hasIntercontinentalLocs_aroundBody230(Flurry ajc$this, JoinPoint point) {
		hasIntercontinentalLocs_aroundBody229$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void imageDidLoad_aroundBody138(Flurry ajc$this, JoinPoint point) {
		imageDidLoad_aroundBody137$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void inAppBrowserOpened_aroundBody234(Flurry ajc$this, JoinPoint point) {
		inAppBrowserOpened_aroundBody233$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void inAppBrowserOpenedForBrokenHost_aroundBody266(Flurry ajc$this, JoinPoint point) {
		inAppBrowserOpenedForBrokenHost_aroundBody265$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void inAppBrowserOpenedForBrokenUrl_aroundBody262(Flurry ajc$this, JoinPoint point) {
		inAppBrowserOpenedForBrokenUrl_aroundBody261$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void inAppBrowserOpenedForClUrl_aroundBody250(Flurry ajc$this, JoinPoint point) {
		inAppBrowserOpenedForClUrl_aroundBody249$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void inAppBrowserOpenedForRandomUrl_aroundBody258(Flurry ajc$this, JoinPoint point) {
		inAppBrowserOpenedForRandomUrl_aroundBody257$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void inAppBrowserOpenedForYtUrl_aroundBody254(Flurry ajc$this, JoinPoint point) {
		inAppBrowserOpenedForYtUrl_aroundBody253$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void ipBlocked_aroundBody14(Flurry ajc$this, Map p0, JoinPoint point) {
		ipBlocked_aroundBody13$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void ipBlockedErr_aroundBody22(Flurry ajc$this, Map p0, JoinPoint point) {
		ipBlockedErr_aroundBody21$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void ipBlockedInBg_aroundBody26(Flurry ajc$this, JoinPoint point) {
		ipBlockedInBg_aroundBody25$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void ipBlockedWeb_aroundBody18(Flurry ajc$this, Map p0, JoinPoint point) {
		ipBlockedWeb_aroundBody17$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void locationSelected_aroundBody66(Flurry ajc$this, Map p0, JoinPoint point) {
		locationSelected_aroundBody65$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void locationUnselected_aroundBody70(Flurry ajc$this, Map p0, JoinPoint point) {
		locationUnselected_aroundBody69$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void loginError_aroundBody62(Flurry ajc$this, Map p0, JoinPoint point) {
		loginError_aroundBody61$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void medeaClickbackAggressive_aroundBody310(Flurry ajc$this, JoinPoint point) {
		medeaClickbackAggressive_aroundBody309$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void medeaClickbackLoyal_aroundBody314(Flurry ajc$this, JoinPoint point) {
		medeaClickbackLoyal_aroundBody313$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void nativeAdFailed_aroundBody202(Flurry ajc$this, Map p0, JoinPoint point) {
		nativeAdFailed_aroundBody201$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void nativeAdImpression_aroundBody206(Flurry ajc$this, Map p0, JoinPoint point) {
		nativeAdImpression_aroundBody205$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void nativeAdLoaded_aroundBody198(Flurry ajc$this, Map p0, JoinPoint point) {
		nativeAdLoaded_aroundBody197$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void nativeAdRequested_aroundBody194(Flurry ajc$this, Map p0, JoinPoint point) {
		nativeAdRequested_aroundBody193$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void nativeAdTapped_aroundBody190(Flurry ajc$this, Map p0, JoinPoint point) {
		nativeAdTapped_aroundBody189$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void newPost_aroundBody10(Flurry ajc$this, JoinPoint point) {
		newPost_aroundBody9$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void openExternalFromInAppBrowser_aroundBody238(Flurry ajc$this, JoinPoint point) {
		openExternalFromInAppBrowser_aroundBody237$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void openExternalFromInAppBrowserCl_aroundBody270(Flurry ajc$this, JoinPoint point) {
		openExternalFromInAppBrowserCl_aroundBody269$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void openExternalFromInAppBrowserRandom_aroundBody278(Flurry ajc$this, JoinPoint point) {
		openExternalFromInAppBrowserRandom_aroundBody277$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void openExternalFromInAppBrowserYt_aroundBody274(Flurry ajc$this, JoinPoint point) {
		openExternalFromInAppBrowserYt_aroundBody273$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void openedHelpshiftFAQs_aroundBody82(Flurry ajc$this, JoinPoint point) {
		openedHelpshiftFAQs_aroundBody81$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void pnAdFailure_aroundBody346(Flurry ajc$this, JoinPoint point) {
		pnAdFailure_aroundBody345$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void pnAdSuccess_aroundBody342(Flurry ajc$this, JoinPoint point) {
		pnAdSuccess_aroundBody341$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void pnKeywordsFailure_aroundBody338(Flurry ajc$this, JoinPoint point) {
		pnKeywordsFailure_aroundBody337$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void pnKeywordsReceived_aroundBody326(Flurry ajc$this, JoinPoint point) {
		pnKeywordsReceived_aroundBody325$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void pnKeywordsReceivedBroken_aroundBody330(Flurry ajc$this, JoinPoint point) {
		pnKeywordsReceivedBroken_aroundBody329$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void pnKeywordsReceivedEmpty_aroundBody334(Flurry ajc$this, JoinPoint point) {
		pnKeywordsReceivedEmpty_aroundBody333$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void postFormIssues_aroundBody58(Flurry ajc$this, Map p0, JoinPoint point) {
		postFormIssues_aroundBody57$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void prohibitedTapped_aroundBody282(Flurry ajc$this, JoinPoint point) {
		prohibitedTapped_aroundBody281$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void recallTapped_aroundBody286(Flurry ajc$this, JoinPoint point) {
		recallTapped_aroundBody285$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void registeredPushToken_aroundBody122(Flurry ajc$this, JoinPoint point) {
		registeredPushToken_aroundBody121$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void replyTemplateAdded_aroundBody154(Flurry ajc$this, int p0, JoinPoint point) {
		replyTemplateAdded_aroundBody153$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void replyTemplateRemoved_aroundBody158(Flurry ajc$this, int p0, JoinPoint point) {
		replyTemplateRemoved_aroundBody157$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void saNotificationOpened_aroundBody130(Flurry ajc$this, JoinPoint point) {
		saNotificationOpened_aroundBody129$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void search_aroundBody78(Flurry ajc$this, Map p0, JoinPoint point) {
		search_aroundBody77$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void searchAdded_aroundBody102(Flurry ajc$this, Map p0, JoinPoint point) {
		searchAdded_aroundBody101$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void searchRemoved_aroundBody106(Flurry ajc$this, Map p0, JoinPoint point) {
		searchRemoved_aroundBody105$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void searchSelected_aroundBody110(Flurry ajc$this, JoinPoint point) {
		searchSelected_aroundBody109$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void settingsScreen_aroundBody134(Flurry ajc$this, Map p0, JoinPoint point) {
		settingsScreen_aroundBody133$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void shareViaFacebook_aroundBody6(Flurry ajc$this, JoinPoint point) {
		shareViaFacebook_aroundBody5$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void shareViaTwitter_aroundBody2(Flurry ajc$this, JoinPoint point) {
		shareViaTwitter_aroundBody1$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void subscribeOneYear_aroundBody42(Flurry ajc$this, JoinPoint point) {
		subscribeOneYear_aroundBody41$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void thumbDidLoad_aroundBody142(Flurry ajc$this, JoinPoint point) {
		thumbDidLoad_aroundBody141$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void unknownWebViewError_aroundBody54(Flurry ajc$this, Map p0, JoinPoint point) {
		unknownWebViewError_aroundBody53$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void userAgentSearch_aroundBody350(Flurry ajc$this, JoinPoint point) {
		userAgentSearch_aroundBody349$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void userAgentSearchViaProxy_aroundBody354(Flurry ajc$this, JoinPoint point) {
		userAgentSearchViaProxy_aroundBody353$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void viewFreeStuffTapped_aroundBody318(Flurry ajc$this, JoinPoint point) {
		viewFreeStuffTapped_aroundBody317$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void viewOriginalAd_aroundBody242(Flurry ajc$this, JoinPoint point) {
		viewOriginalAd_aroundBody241$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void viewOriginalAdInApp_aroundBody246(Flurry ajc$this, JoinPoint point) {
		viewOriginalAdInApp_aroundBody245$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void viewedPosting_aroundBody46(Flurry ajc$this, JoinPoint point) {
		viewedPosting_aroundBody45$advice(ajc$this, point, FlurryAspect.aspectOf(), null, point);
	}

	private static final void xslForHtmlFailed_aroundBody34(Flurry ajc$this, Map p0, JoinPoint point) {
		xslForHtmlFailed_aroundBody33$advice(ajc$this, p0, point, FlurryAspect.aspectOf(), null, point);
	}

}
