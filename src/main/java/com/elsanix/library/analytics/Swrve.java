package com.elsanix.library.analytics;
import com.velvetro.aspects.services.SwrveAspect;

import org.aspectj.lang.JoinPoint;

/**
 * Holds the event names and format strings for analytics, plus the join point static parts that
 * the around bodies below hand to SwrveAspect.
 */
public final class Swrve {
    /**
     * A bare positional placeholder, so formatting with one argument yields that argument
     * unchanged, for example "Browsed" stays "Browsed".
     */
    private static final String SWRVE_EVENT = "%1$s";
    private static final String SWRVE_EVENT_AUTO_LOCATION_DETECTED = "Auto-location detected";
    private static final String SWRVE_EVENT_INTERCONTINENTAL_LOCS = "Has intercontinental locations";
    private static final String SWRVE_EVENT_IP_BLOCKED = "IP blocked api";
    private static final String SWRVE_EVENT_IP_BLOCKED_ERR = "IP blocked err";
    private static final String SWRVE_EVENT_IP_BLOCKED_WEB = "IP blocked web";
    private static final String SWRVE_EVENT_PROHIBITED_TAPPED = "Prohibited tapped";
    private static final String SWRVE_EVENT_REGISTERED_PUSH_TOKEN = "Registered push token";
    private static final String SWRVE_EVENT_NOT_REGISTERED_PUSH_TOKEN = "Empty registration push token";
    private static final String SWRVE_EVENT_NO_CLIENT_ID = "No client id";
    private static final String SWRVE_EVENT_PERSONALS_CATEGORY_TAPPED = "Personals category tapped";
    private static final String SWRVE_EVENT_BANNER_AD_TAPPED = "Banner ad tapped";
    private static final String SWRVE_EVENT_NATIVE_AD_TAPPED = "Native ad tapped";
    private static final String SWRVE_EVENT_ORIGINALE_AD_IMPRESSION = "Originale ad impression";
    private static final String SWRVE_EVENT_ORIGINALE_AD_TAPPED = "Originale ad tapped";
    private static final String SWRVE_EVENT_VIEW_ORIGINAL_AD = "View original ad";
    private static final String SWRVE_EVENT_VIEW_ORIGINAL_AD_INAPP = "View original ad in-app";
    private static final String SWRVE_EVENT_REPLY_TO_AD = "Tap reply";
    private static final String SWRVE_EVENT_REPLY_TO_AD_WITH_TEMPLATE = "Tap reply with template";
    private static final String SWRVE_EVENT_MOPUB_BANNER_IMPRESSION = "mopub banner impression";
    private static final String SWRVE_EVENT_MOPUB_NATIVE_IMPRESSION = "mopub native impression";
    private static final String SWRVE_EVENT_CAN_SHOW_CAMPAIGN_MESSAGE = "Can show campaign message";
    private static final String SWRVE_EVENT_DID_SEARCH_WITH_FILTERS = "Did search with filters";
    /**
     * Formatted with the category as argument one; passing more arguments than there are
     * placeholders is ignored by String.format, but passing fewer throws.
     */
    private static final String SWRVE_EVENT_DID_SEARCH_IN_CAT = "Did search in %1$s";
    /**
     * Needs two arguments in order, category then subcategory, for example "Cars" and "Vans" give
     * "Did search in Cars Vans".
     */
    private static final String SWRVE_EVENT_DID_SEARCH_IN_CAT_SUBCAT = "Did search in %1$s %2$s";
    /**
     * Uses the same one or two argument rule as the search formats above.
     */
    private static final String SWRVE_EVENT_BROWSED_CAT = "Browsed %1$s";
    /**
     * The order of the arguments is fixed by the positional indexes, so swapping them at a call
     * site swaps the words in the event name.
     */
    private static final String SWRVE_EVENT_BROWSED_CAT_SUBCAT = "Browsed %1$s %2$s";
    private static final String SWRVE_EVENT_ENGAGED_WITH_CAT = "Engaged with %1$s";
    private static final String SWRVE_EVENT_ENGAGED_WITH_CAT_SUBCAT = "Engaged with %1$s %2$s";
    private static final String SWRVE_EVENT_SAVED_SEARCH_ADDED = "Saved search added";
    private static final String SWRVE_EVENT_ENABLED_SEARCH_AGENT_DAILY = "Enabled search agent (daily)";
    private static final String SWRVE_EVENT_ENABLED_SEARCH_AGENT_3_DAILY = "Enabled search agent (3 x daily)";
    private static final String SWRVE_EVENT_ENABLED_SEARCH_AGENT_HOURLY = "Enabled search agent (hourly)";
    private static final String SWRVE_EVENT_VIEWED_POSTING = "Viewed posting";
    private static final String SWRVE_EVENT_GALLERY_OPENED = "Gallery opened";
    /**
     * The single argument is appended after "Email share", so an empty string leaves a trailing
     * space in the event name.
     */
    private static final String SWRVE_EVENT_EMAIL_SHARE = "Email share %1$s";
    private static final String SWRVE_EVENT_FAVOURITE_ADDED = "Favourite added";
    private static final String SWRVE_EVENT_FAVOURITE_REMOVED = "Favourite removed";
    private static final String SWRVE_EVENT_RECALL_TAPPED = "Recall tapped";
    private static final String SWRVE_EVENT_STARTED_A_POSTING = "Started a posting";
    private static final String SWRVE_EVENT_COMPLETED_A_POSTING = "Completed a posting";
    private static final String SWRVE_EVENT_SENT_SUPPORT_TICKET = "Sent support ticket";
    private static final String SWRVE_EVENT_SIGNED_IN = "Signed in";
    /**
     * The placeholder takes the upload target, and a null argument is rendered as the text "null"
     * by String.format.
     */
    private static final String SWRVE_EVENT_UPLOADING_PHOTOS = "Multi-Uploading %1$s";
    private static final String SWRVE_EVENT_REMOVE_IMAGE_LOCATION = "Remove image from %1$s";
    private static final String SWRVE_EVENT_INAPP_BROWSER_OPENED = "In-app browser opened";
    private static final String SWRVE_EVENT_INAPP_BROWSER_OPENED_BR_H = "In-app browser opened broken host";
    private static final String SWRVE_EVENT_INAPP_BROWSER_OPENED_BR_U = "In-app browser opened broken url";
    private static final String SWRVE_EVENT_INAPP_BROWSER_OPENED_YT = "In-app browser opened yt url";
    private static final String SWRVE_EVENT_INAPP_BROWSER_OPENED_CL = "In-app browser opened cl url";
    private static final String SWRVE_EVENT_INAPP_BROWSER_OPENED_RND = "In-app browser opened random url";
    private static final String SWRVE_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED = "Open external from in-app browser";
    private static final String SWRVE_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_YT = "Open external from in-app browser yt";
    private static final String SWRVE_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_CL = "Open external from in-app browser cl";
    private static final String SWRVE_EVENT_EXTERNAL_BROWSER_FROM_INAPP_OPENED_RND = "Open external from in-app browser random";
    private static final String SWRVE_EVENT_AD_REQUESTED = "Ad requested";
    private static final String SWRVE_EVENT_AD_LOADED = "Ad loaded";
    private static final String SWRVE_EVENT_AD_FAILED = "Ad failed";
    /**
     * These three banner forms match the adRequested, adLoaded and adFailed overloads that take a
     * banner string, while the plain forms above match the no-argument overloads.
     */
    private static final String SWRVE_EVENT_AD_REQUESTED_BANNER = "Ad requested %1$s";
    private static final String SWRVE_EVENT_AD_LOADED_BANNER = "Ad loaded %1$s";
    private static final String SWRVE_EVENT_AD_FAILED_BANNER = "Ad failed %1$s";
    private static final String SWRVE_EVENT_AD_DETAILS_LINK_OPENED = "Ad details link opened";
    private static final String SWRVE_EVENT_AD_BLOCKER_FOUND = "Ad blocker has been found";
    private static final String SWRVE_EVENT_AD_BLOCKER_NOT_FOUND = "Ad blocker has not been found";
    /**
     * Each field stays null until ajc$preClinit runs in the static initializer, so no around body
     * may be reached before class initialization finishes.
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
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;

    // Sets up the join point static parts used by the woven methods.
    static {
        // Must run before any method that builds a JoinPoint from these fields, otherwise the
        // static part passed to the aspect would be null.
        ajc$preClinit();
    }

    /**
     * Forwards to the advice with the aspect singleton; the null is passed where an around closure
     * would go, and the join point is given twice, once as the call context and once as the advice
     * argument.
     */
    private static final void adBlockerFound_aroundBody182(Swrve swrve, JoinPoint joinPoint) {
        adBlockerFound_aroundBody181$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Follows the same forwarding pattern as adBlockerFound, with its own advice method.
     */
    private static final void adBlockerNotFound_aroundBody186(Swrve swrve, JoinPoint joinPoint) {
        adBlockerNotFound_aroundBody185$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Forwards the details link event to its advice, and SwrveAspect.aspectOf() throws
     * NoAspectBoundException if the aspect is not bound.
     */
    private static final void adDetailsLinkOpened_aroundBody174(Swrve swrve, JoinPoint joinPoint) {
        adDetailsLinkOpened_aroundBody173$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    /**
     * This is the no-argument ad failure path; the banner overload below goes to a separate advice
     * method.
     */
    private static final void adFailed_aroundBody154(Swrve swrve, JoinPoint joinPoint) {
        adFailed_aroundBody153$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    /**
     * The banner string is passed through unchanged, so any null or empty check is left to the
     * advice.
     */
    private static final void adFailed_aroundBody158(Swrve swrve, String banner, JoinPoint joinPoint) {
        adFailed_aroundBody157$advice(swrve, banner, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    /**
     * This is the no-argument ad loaded path, paired with the banner overload that follows.
     */
    private static final void adLoaded_aroundBody146(Swrve swrve, JoinPoint joinPoint) {
        adLoaded_aroundBody145$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    /**
     * The banner is passed to the advice before the join point, which keeps the target, arguments,
     * then context order used by every body here.
     */
    private static final void adLoaded_aroundBody150(Swrve swrve, String banner, JoinPoint joinPoint) {
        adLoaded_aroundBody149$advice(swrve, banner, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    /**
     * This is the no-argument ad request path; each body has its own numbered advice method and
     * must not share one.
     */
    private static final void adRequested_aroundBody138(Swrve swrve, JoinPoint joinPoint) {
        adRequested_aroundBody137$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    /**
     * The banner overload forwards to advice 141, keeping the numbering one below its body, as in
     * every pair above.
     */
    private static final void adRequested_aroundBody142(Swrve swrve, String banner, JoinPoint joinPoint) {
        adRequested_aroundBody141$advice(swrve, banner, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }
}
