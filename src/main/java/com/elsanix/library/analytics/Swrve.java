package com.elsanix.library.analytics;

import com.swrve.sdk.SwrveSDK;
import com.swrve.sdk.as;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.SwrveArg;
import com.velvetro.aspects.annotations.analytics.SwrveArgs;
import com.velvetro.aspects.annotations.analytics.SwrveEvent;
import com.velvetro.aspects.services.SwrveAspect;
import com.velvetro.utils.common.helpers.Logger;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;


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

    /**
     * Contains SWRVE-specific events
     */


    // Builds the static join point descriptors of every advised method
    private static void ajc$preClinit() {
        // Every static part built below records "Swrve.java" and Swrve.class as its source file
        // and declaring type. Renaming or moving the class without changing these leaves the
        // descriptors pointing at the old name.
        Factory factory = new Factory("Swrve.java", Swrve.class);
        // The "1" modifier string is the java.lang.reflect.Modifier value for public. The three
        // empty strings mean no parameter types, no parameter names and no declared exceptions.
        // The trailing number is the source line stored as the join point's location.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sentCanShowCampMessage", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                101);
        // Parameter types and parameter names are given as parallel strings. Here the single type
        // "java.lang.String" pairs with the single name "event", so the two lists must keep the
        // same count and order.
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "event", "com.elsanix.library.analytics.Swrve", "java.lang.String", "event", "",
                "void"), 105);
        // Assignments run in name-sorted order (0, 1, 10, 11, …, 2, 20, …). Each statement is
        // independent, so the order has no effect beyond readability.
        ajc$tjp_10 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "didSearchWithFilters", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                141);
        ajc$tjp_11 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "browsedCat", "com.elsanix.library.analytics.Swrve", "java.lang.String", "cat", "",
                "void"), 145);
        // With more than one parameter, types and names are colon-separated and matched by
        // position. "java.lang.String:java.lang.String" lines up with "cat:subcat", giving cat and
        // then subcat.
        ajc$tjp_12 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "browsedCatSubcat", "com.elsanix.library.analytics.Swrve",
                "java.lang.String:java.lang.String", "cat:subcat", "", "void"), 149);
        ajc$tjp_13 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "engagedWithCat", "com.elsanix.library.analytics.Swrve", "java.lang.String", "cat",
                "", "void"), 153);
        ajc$tjp_14 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "engagedWithCatSubcat", "com.elsanix.library.analytics.Swrve",
                "java.lang.String:java.lang.String", "cat:subcat", "", "void"), 157);
        ajc$tjp_15 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "viewedPosting", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 161);
        ajc$tjp_16 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "registeredPushToken", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                165);
        ajc$tjp_17 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "notRegisteredPushToken", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                169);
        // A Map parameter is recorded by its raw type "java.util.Map" with no generic arguments.
        // The name "args" is what the aspect sees as the argument name.
        ajc$tjp_18 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "autolocationDetected", "com.elsanix.library.analytics.Swrve", "java.util.Map",
                "args", "", "void"), 173);
        ajc$tjp_19 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "favoriteAdded", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 177);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "mopubBannerImpression", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                109);
        ajc$tjp_20 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "favoriteRemoved", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 181);
        ajc$tjp_21 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "savedSearchAdded", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 185);
        ajc$tjp_22 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "enabledSearchAgentDaily", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                189);
        ajc$tjp_23 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "enabledSearchAgent3Daily", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                193);
        ajc$tjp_24 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "enabledSearchAgentHourly", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                197);
        ajc$tjp_25 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "signedIn", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 201);
        ajc$tjp_26 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "sentSupportTicket", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 205);
        ajc$tjp_27 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "startedPosting", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 209);
        ajc$tjp_28 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "completedPosting", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 213);
        ajc$tjp_29 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "replyToAd", "com.elsanix.library.analytics.Swrve", "java.util.Map", "args", "",
                "void"), 217);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "originaleAdImpression", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                113);
        ajc$tjp_30 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "replyToAdWithTemplate", "com.elsanix.library.analytics.Swrve", "java.util.Map",
                "args", "", "void"), 221);
        ajc$tjp_31 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ipBlocked", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 225);
        ajc$tjp_32 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ipBlockedWeb", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 229);
        ajc$tjp_33 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ipBlockedErr", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 233);
        // adRequested has two overloads. This one takes no parameters and ajc$tjp_35 takes a
        // String named banner, so only the parameter list tells the two descriptors apart.
        // adLoaded (36/37) and adFailed (38/39) follow the same pattern.
        ajc$tjp_34 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adRequested", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 237);
        // This is the String overload of adRequested. Its descriptor differs from ajc$tjp_34 only
        // in the parameter type, the parameter name and the recorded line.
        ajc$tjp_35 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adRequested", "com.elsanix.library.analytics.Swrve", "java.lang.String", "banner",
                "", "void"), 241);
        ajc$tjp_36 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adLoaded", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 245);
        ajc$tjp_37 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adLoaded", "com.elsanix.library.analytics.Swrve", "java.lang.String", "banner", "",
                "void"), 249);
        ajc$tjp_38 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adFailed", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 253);
        ajc$tjp_39 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adFailed", "com.elsanix.library.analytics.Swrve", "java.lang.String", "banner", "",
                "void"), 257);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "mopubNativeImpression", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                117);
        // The parameter name "countDescription" is stored verbatim. Advice that reads argument
        // names would see this exact string.
        ajc$tjp_40 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "multiUploading", "com.elsanix.library.analytics.Swrve", "java.lang.String",
                "countDescription", "", "void"), 261);
        ajc$tjp_41 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "imageRemovalThrough", "com.elsanix.library.analytics.Swrve", "java.lang.String",
                "place", "", "void"), 265);
        ajc$tjp_42 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "emailShareState", "com.elsanix.library.analytics.Swrve", "java.lang.String", "state",
                "", "void"), 269);
        ajc$tjp_43 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adDetailsLinkOpened", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                273);
        ajc$tjp_44 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "noClientId", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 277);
        ajc$tjp_45 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adBlockerFound", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 281);
        ajc$tjp_46 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "adBlockerNotFound", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 285);
        ajc$tjp_47 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "personalsCategoryTapped", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                289);
        ajc$tjp_48 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "hasIntercontinentalLocs", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                293);
        ajc$tjp_49 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "inAppBrowserOpened", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 297);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "bannerAdTapped", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 121);
        ajc$tjp_50 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openExternalFromInAppBrowser", "com.elsanix.library.analytics.Swrve", "", "", "",
                "void"), 301);
        ajc$tjp_51 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "viewOriginalAd", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 305);
        ajc$tjp_52 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "viewOriginalAdInApp", "com.elsanix.library.analytics.Swrve", "", "", "", "void"),
                309);
        ajc$tjp_53 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "inAppBrowserOpenedForClUrl", "com.elsanix.library.analytics.Swrve", "", "", "",
                "void"), 313);
        ajc$tjp_54 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "inAppBrowserOpenedForYtUrl", "com.elsanix.library.analytics.Swrve", "", "", "",
                "void"), 317);
        ajc$tjp_55 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "inAppBrowserOpenedForRandomUrl", "com.elsanix.library.analytics.Swrve", "", "", "",
                "void"), 321);
        ajc$tjp_56 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "inAppBrowserOpenedForBrokenUrl", "com.elsanix.library.analytics.Swrve", "", "", "",
                "void"), 325);
        ajc$tjp_57 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "inAppBrowserOpenedForBrokenHost", "com.elsanix.library.analytics.Swrve", "", "", "",
                "void"), 329);
        ajc$tjp_58 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openExternalFromInAppBrowserCl", "com.elsanix.library.analytics.Swrve", "", "", "",
                "void"), 333);
        ajc$tjp_59 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openExternalFromInAppBrowserYt", "com.elsanix.library.analytics.Swrve", "", "", "",
                "void"), 337);
        ajc$tjp_6 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "originaleAdTapped", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 125);
        ajc$tjp_60 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "openExternalFromInAppBrowserRandom", "com.elsanix.library.analytics.Swrve", "", "",
                "", "void"), 341);
        ajc$tjp_61 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "prohibitedTapped", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 345);
        ajc$tjp_62 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "recallTapped", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 349);
        ajc$tjp_63 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "galleryOpened", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 353);
        ajc$tjp_7 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "nativeAdTapped", "com.elsanix.library.analytics.Swrve", "", "", "", "void"), 129);
        ajc$tjp_8 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "didSearchInCat", "com.elsanix.library.analytics.Swrve", "java.lang.String", "cat",
                "", "void"), 133);
        // This is the last assignment, but its index is 9 and not 63. Index 63 (galleryOpened) was
        // assigned earlier because assignments run in name-sorted order.
        ajc$tjp_9 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "didSearchInCatSubcat", "com.elsanix.library.analytics.Swrve",
                "java.lang.String:java.lang.String", "cat:subcat", "", "void"), 137);
    }

    /**
     * Each *_aroundBodyN method forwards to the matching *_aroundBody(N-1)$advice, here 74 to 73.
     * Renaming either side must keep that pairing intact. The receiver and the original arguments
     * are passed through unchanged, in declaration order.
     */
    private static final void autolocationDetected_aroundBody74(Swrve swrve, Map args, JoinPoint point) {
        // SwrveAspect.aspectOf() supplies the aspect instance that handles this call. The null
        // fills the closure argument. The join point is passed twice: once as the call context and
        // once as the advice's own JoinPoint argument.
        autolocationDetected_aroundBody73$advice(swrve, args, point, SwrveAspect.aspectOf(), null, point);
    }

    /**
     * Methods without parameters forward only the receiver and the join point. The argument list
     * is shorter, but the aspect, the null and the repeated point keep the same positions.
     */
    private static final void bannerAdTapped_aroundBody22(Swrve swrve, JoinPoint point) {
        bannerAdTapped_aroundBody21$advice(swrve, point, SwrveAspect.aspectOf(), null, point);
    }

    /**
     * Both strings are forwarded as cat and then subcat. Swapping them here would silently swap
     * them in whatever the advice reports.
     */
    private static final void browsedCatSubcat_aroundBody50(Swrve swrve, String cat, String subcat, JoinPoint point) {
        browsedCatSubcat_aroundBody49$advice(swrve, cat, subcat, point, SwrveAspect.aspectOf(), null, point);
    }

    /**
     * The cat value is forwarded as given. A null or empty category reaches the advice unchanged,
     * because this method does no checking.
     */
    private static final void browsedCat_aroundBody46(Swrve swrve, String cat, JoinPoint point) {
        browsedCat_aroundBody45$advice(swrve, cat, point, SwrveAspect.aspectOf(), null, point);
    }

    /**
     * This follows the same pattern as the other bodies: index 114 forwards to advice 113.
     */
    private static final void completedPosting_aroundBody114(Swrve swrve, JoinPoint point) {
        completedPosting_aroundBody113$advice(swrve, point, SwrveAspect.aspectOf(), null, point);
    }

    /**
     * The two-string variant of didSearchInCat forwards cat and then subcat, with the same
     * argument order as the descriptor in ajc$tjp_9.
     */
    private static final void didSearchInCatSubcat_aroundBody38(Swrve swrve, String cat, String subcat, JoinPoint point) {
        didSearchInCatSubcat_aroundBody37$advice(swrve, cat, subcat, point, SwrveAspect.aspectOf(), null, point);
    }

    private static final void didSearchInCat_aroundBody34(Swrve swrve, String cat, JoinPoint point) {
        didSearchInCat_aroundBody33$advice(swrve, cat, point, SwrveAspect.aspectOf(), null, point);
    }

    private static final void didSearchWithFilters_aroundBody42(Swrve swrve, JoinPoint point) {
        didSearchWithFilters_aroundBody41$advice(swrve, point, SwrveAspect.aspectOf(), null, point);
    }

    /**
     * The state string is forwarded untouched. Any validation of its value can only happen in the
     * advice.
     */
    private static final void emailShareState_aroundBody170(Swrve swrve, String state, JoinPoint point) {
        emailShareState_aroundBody169$advice(swrve, state, point, SwrveAspect.aspectOf(), null, point);
    }

    /**
     * The 3Daily, Daily and Hourly variants each have their own body and advice pair (94/93,
     * 90/89, 98/97). They are distinct methods and must not be merged.
     */
    private static final void enabledSearchAgent3Daily_aroundBody94(Swrve swrve, JoinPoint point) {
        enabledSearchAgent3Daily_aroundBody93$advice(swrve, point, SwrveAspect.aspectOf(), null, point);
    }

    private static final void enabledSearchAgentDaily_aroundBody90(Swrve swrve, JoinPoint point) {
        enabledSearchAgentDaily_aroundBody89$advice(swrve, point, SwrveAspect.aspectOf(), null, point);
    }

    private static final void enabledSearchAgentHourly_aroundBody98(Swrve swrve, JoinPoint point) {
        enabledSearchAgentHourly_aroundBody97$advice(swrve, point, SwrveAspect.aspectOf(), null, point);
    }

    /**
     * Arguments are forwarded in the order cat, subcat, matching the "cat:subcat" names recorded
     * in ajc$tjp_14.
     */
    private static final void engagedWithCatSubcat_aroundBody58(Swrve swrve, String cat, String subcat, JoinPoint point) {
        engagedWithCatSubcat_aroundBody57$advice(swrve, cat, subcat, point, SwrveAspect.aspectOf(), null, point);
    }

    private static final void engagedWithCat_aroundBody54(Swrve swrve, String cat, JoinPoint point) {
        engagedWithCat_aroundBody53$advice(swrve, cat, point, SwrveAspect.aspectOf(), null, point);
    }

    /**
     * The event name is forwarded without change. A null event name reaches the advice as null.
     */
    private static final void event_aroundBody6(Swrve swrve, String event, JoinPoint point) {
        event_aroundBody5$advice(swrve, event, point, SwrveAspect.aspectOf(), null, point);
    }

    /**
     * favoriteAdded and favoriteRemoved (78/77 and 82/81) differ only in which advice method they
     * call. Keeping each pair matched keeps the two events separate.
     */
    private static final void favoriteAdded_aroundBody78(Swrve swrve, JoinPoint point) {
        favoriteAdded_aroundBody77$advice(swrve, point, SwrveAspect.aspectOf(), null, point);
    }

    private static final void favoriteRemoved_aroundBody82(Swrve swrve, JoinPoint point) {
        favoriteRemoved_aroundBody81$advice(swrve, point, SwrveAspect.aspectOf(), null, point);
    }

    /**
     * Index 254 forwards to advice 253, which keeps the even body and odd advice pairing used
     * throughout the class.
     */
    private static final void galleryOpened_aroundBody254(Swrve swrve, JoinPoint point) {
        galleryOpened_aroundBody253$advice(swrve, point, SwrveAspect.aspectOf(), null, point);
    }


    /**
     * These private bodies pass the call on to the SwrveAspect advice. They use
     * SwrveAspect.aspectOf() and a null closure, so no code of this class runs after the advice.
     */
    private static final void hasIntercontinentalLocs_aroundBody194(Swrve swrve, JoinPoint joinPoint) {
        hasIntercontinentalLocs_aroundBody193$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    /**
     * The source argument is passed through unchanged, so the advice receives it in the same
     * position as the original parameter.
     */
    private static final void imageRemovalThrough_aroundBody166(Swrve swrve, String source, JoinPoint joinPoint) {
        imageRemovalThrough_aroundBody165$advice(swrve, source, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void inAppBrowserOpenedForBrokenHost_aroundBody230(Swrve swrve, JoinPoint joinPoint) {
        inAppBrowserOpenedForBrokenHost_aroundBody229$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void inAppBrowserOpenedForBrokenUrl_aroundBody226(Swrve swrve, JoinPoint joinPoint) {
        inAppBrowserOpenedForBrokenUrl_aroundBody225$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void inAppBrowserOpenedForClUrl_aroundBody214(Swrve swrve, JoinPoint joinPoint) {
        inAppBrowserOpenedForClUrl_aroundBody213$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void inAppBrowserOpenedForRandomUrl_aroundBody222(Swrve swrve, JoinPoint joinPoint) {
        inAppBrowserOpenedForRandomUrl_aroundBody221$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void inAppBrowserOpenedForYtUrl_aroundBody218(Swrve swrve, JoinPoint joinPoint) {
        inAppBrowserOpenedForYtUrl_aroundBody217$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void inAppBrowserOpened_aroundBody198(Swrve swrve, JoinPoint joinPoint) {
        inAppBrowserOpened_aroundBody197$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void ipBlockedErr_aroundBody134(Swrve swrve, JoinPoint joinPoint) {
        ipBlockedErr_aroundBody133$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void ipBlockedWeb_aroundBody130(Swrve swrve, JoinPoint joinPoint) {
        ipBlockedWeb_aroundBody129$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void ipBlocked_aroundBody126(Swrve swrve, JoinPoint joinPoint) {
        ipBlocked_aroundBody125$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void mopubBannerImpression_aroundBody10(Swrve swrve, JoinPoint joinPoint) {
        mopubBannerImpression_aroundBody9$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void mopubNativeImpression_aroundBody18(Swrve swrve, JoinPoint joinPoint) {
        mopubNativeImpression_aroundBody17$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    /**
     * The err string goes to the advice as the only event argument.
     */
    private static final void multiUploading_aroundBody162(Swrve swrve, String err, JoinPoint joinPoint) {
        multiUploading_aroundBody161$advice(swrve, err, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void nativeAdTapped_aroundBody30(Swrve swrve, JoinPoint joinPoint) {
        nativeAdTapped_aroundBody29$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void noClientId_aroundBody178(Swrve swrve, JoinPoint joinPoint) {
        noClientId_aroundBody177$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void notRegisteredPushToken_aroundBody70(Swrve swrve, JoinPoint joinPoint) {
        notRegisteredPushToken_aroundBody69$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void openExternalFromInAppBrowserCl_aroundBody234(Swrve swrve, JoinPoint joinPoint) {
        openExternalFromInAppBrowserCl_aroundBody233$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void openExternalFromInAppBrowserRandom_aroundBody242(Swrve swrve, JoinPoint joinPoint) {
        openExternalFromInAppBrowserRandom_aroundBody241$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void openExternalFromInAppBrowserYt_aroundBody238(Swrve swrve, JoinPoint joinPoint) {
        openExternalFromInAppBrowserYt_aroundBody237$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void openExternalFromInAppBrowser_aroundBody202(Swrve swrve, JoinPoint joinPoint) {
        openExternalFromInAppBrowser_aroundBody201$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void originaleAdImpression_aroundBody14(Swrve swrve, JoinPoint joinPoint) {
        originaleAdImpression_aroundBody13$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void originaleAdTapped_aroundBody26(Swrve swrve, JoinPoint joinPoint) {
        originaleAdTapped_aroundBody25$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void personalsCategoryTapped_aroundBody190(Swrve swrve, JoinPoint joinPoint) {
        personalsCategoryTapped_aroundBody189$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void prohibitedTapped_aroundBody246(Swrve swrve, JoinPoint joinPoint) {
        prohibitedTapped_aroundBody245$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void recallTapped_aroundBody250(Swrve swrve, JoinPoint joinPoint) {
        recallTapped_aroundBody249$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void registeredPushToken_aroundBody66(Swrve swrve, JoinPoint joinPoint) {
        registeredPushToken_aroundBody65$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    /**
     * The data map is passed on by reference. Changes the caller makes before the advice reads it
     * will show up in the event.
     */
    private static final void replyToAdWithTemplate_aroundBody122(Swrve swrve, Map data, JoinPoint joinPoint) {
        replyToAdWithTemplate_aroundBody121$advice(swrve, data, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    /**
     * Same pass-through as replyToAdWithTemplate, but routed to its own advice.
     */
    private static final void replyToAd_aroundBody118(Swrve swrve, Map data, JoinPoint joinPoint) {
        replyToAd_aroundBody117$advice(swrve, data, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void savedSearchAdded_aroundBody86(Swrve swrve, JoinPoint joinPoint) {
        savedSearchAdded_aroundBody85$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void sentCanShowCampMessage_aroundBody2(Swrve swrve, JoinPoint joinPoint) {
        sentCanShowCampMessage_aroundBody1$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void sentSupportTicket_aroundBody106(Swrve swrve, JoinPoint joinPoint) {
        sentSupportTicket_aroundBody105$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void signedIn_aroundBody102(Swrve swrve, JoinPoint joinPoint) {
        signedIn_aroundBody101$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void startedPosting_aroundBody110(Swrve swrve, JoinPoint joinPoint) {
        startedPosting_aroundBody109$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void viewOriginalAdInApp_aroundBody210(Swrve swrve, JoinPoint joinPoint) {
        viewOriginalAdInApp_aroundBody209$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void viewOriginalAd_aroundBody206(Swrve swrve, JoinPoint joinPoint) {
        viewOriginalAd_aroundBody205$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    private static final void viewedPosting_aroundBody62(Swrve swrve, JoinPoint joinPoint) {
        viewedPosting_aroundBody61$advice(swrve, joinPoint, SwrveAspect.aspectOf(), null, joinPoint);
    }

    /**
     * A fixed event name with no arguments. The join point carries only this, as both the
     * executing object and the target.
     */
    @SwrveEvent(name = "Banner ad tapped")
    @ASkipExceptions
    public void bannerAdTapped() {
        bannerAdTapped_aroundBody23$advice(this, Factory.makeJP(ajc$tjp_5, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "%1$s")
    @ASkipExceptions
    public void event(@SwrveArg String event) {
        // The argument is placed in the join point after this and this, so the aspects can read it
        // as argument 0.
        event_aroundBody7$advice(this, event, Factory.makeJP(ajc$tjp_1, this, this, event), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The query fills %1$s. For example, "Cars" yields "Did search in Cars".
     */
    @SwrveEvent(name = "Did search in %1$s")
    @ASkipExceptions
    public void didSearchInCat(@SwrveArg String query) {
        didSearchInCat_aroundBody35$advice(this, query, Factory.makeJP(ajc$tjp_8, this, this, query), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Did search in %1$s %2$s")
    @ASkipExceptions
    public void didSearchInCatSubcat(@SwrveArg String query, @SwrveArg String query2) {
        // Both arguments are passed to makeJP in declaration order, which must match %1$s and
        // %2$s.
        didSearchInCatSubcat_aroundBody39$advice(this, query, query2, Factory.makeJP(ajc$tjp_9, this, this, query, query2), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Did search with filters")
    @ASkipExceptions
    public void didSearchWithFilters() {
        didSearchWithFilters_aroundBody43$advice(this, Factory.makeJP(ajc$tjp_10, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * cat fills %1$s. For example, "Jobs" yields "Browsed Jobs".
     */
    @SwrveEvent(name = "Browsed %1$s")
    @ASkipExceptions
    public void browsedCat(@SwrveArg String cat) {
        browsedCat_aroundBody47$advice(this, cat, Factory.makeJP(ajc$tjp_11, this, this, cat), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * ("Jobs", "IT") yields "Browsed Jobs IT". The category must come first to match %1$s.
     */
    @SwrveEvent(name = "Browsed %1$s %2$s")
    @ASkipExceptions
    public void browsedCatSubcat(@SwrveArg String cat, @SwrveArg String subcat) {
        browsedCatSubcat_aroundBody51$advice(this, cat, subcat, Factory.makeJP(ajc$tjp_12, this, this, cat, subcat), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * cat fills %1$s, giving "Engaged with <cat>".
     */
    @SwrveEvent(name = "Engaged with %1$s")
    @ASkipExceptions
    public void engagedWithCat(@SwrveArg String cat) {
        engagedWithCat_aroundBody55$advice(this, cat, Factory.makeJP(ajc$tjp_13, this, this, cat), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The same positional rule as browsedCatSubcat, giving "Engaged with <cat> <subcat>".
     */
    @SwrveEvent(name = "Engaged with %1$s %2$s")
    @ASkipExceptions
    public void engagedWithCatSubcat(@SwrveArg String cat, @SwrveArg String subcat) {
        engagedWithCatSubcat_aroundBody59$advice(this, cat, subcat, Factory.makeJP(ajc$tjp_14, this, this, cat, subcat), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Auto-location detected")
    @ASkipExceptions
    public void autolocationDetected(@SwrveArgs Map<String, String> data) {
        autolocationDetected_aroundBody75$advice(this, data, Factory.makeJP(ajc$tjp_18, this, this, data), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Favourite added")
    @ASkipExceptions
    public void favoriteAdded() {
        favoriteAdded_aroundBody79$advice(this, Factory.makeJP(ajc$tjp_19, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Favourite removed")
    @ASkipExceptions
    public void favoriteRemoved() {
        favoriteRemoved_aroundBody83$advice(this, Factory.makeJP(ajc$tjp_20, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Enabled search agent (daily)")
    @ASkipExceptions
    public void enabledSearchAgentDaily() {
        enabledSearchAgentDaily_aroundBody91$advice(this, Factory.makeJP(ajc$tjp_22, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The name text is literal. The "3 x" is part of the event name and is not a format
     * placeholder.
     */
    @SwrveEvent(name = "Enabled search agent (3 x daily)")
    @ASkipExceptions
    public void enabledSearchAgent3Daily() {
        enabledSearchAgent3Daily_aroundBody95$advice(this, Factory.makeJP(ajc$tjp_23, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Enabled search agent (hourly)")
    @ASkipExceptions
    public void enabledSearchAgentHourly() {
        enabledSearchAgentHourly_aroundBody99$advice(this, Factory.makeJP(ajc$tjp_24, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Completed a posting")
    @ASkipExceptions
    public void completedPosting() {
        completedPosting_aroundBody115$advice(this, Factory.makeJP(ajc$tjp_28, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The overload without arguments records the plain name. The String overload below uses a
     * separate static part so the aspects can tell the two apart.
     */
    @SwrveEvent(name = "Ad requested")
    @ASkipExceptions
    public void adRequested() {
        adRequested_aroundBody139$advice(this, Factory.makeJP(ajc$tjp_34, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * blockId fills %1$s. For example, "top" yields "Ad requested top". This is a different event
     * name from the plain "Ad requested".
     */
    @SwrveEvent(name = "Ad requested %1$s")
    @ASkipExceptions
    public void adRequested(@SwrveArg String blockId) {
        adRequested_aroundBody143$advice(this, blockId, Factory.makeJP(ajc$tjp_35, this, this, blockId), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Ad loaded")
    @ASkipExceptions
    public void adLoaded() {
        adLoaded_aroundBody147$advice(this, Factory.makeJP(ajc$tjp_36, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * As with adRequested(String), blockId is appended to make a distinct event name per block.
     */
    @SwrveEvent(name = "Ad loaded %1$s")
    @ASkipExceptions
    public void adLoaded(@SwrveArg String blockId) {
        adLoaded_aroundBody151$advice(this, blockId, Factory.makeJP(ajc$tjp_37, this, this, blockId), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Ad failed")
    @ASkipExceptions
    public void adFailed() {
        adFailed_aroundBody155$advice(this, Factory.makeJP(ajc$tjp_38, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * Failures are recorded per block as "Ad failed <blockId>". They are kept separate from the
     * argument-free "Ad failed".
     */
    @SwrveEvent(name = "Ad failed %1$s")
    @ASkipExceptions
    public void adFailed(@SwrveArg String blockId) {
        adFailed_aroundBody159$advice(this, blockId, Factory.makeJP(ajc$tjp_39, this, this, blockId), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * source fills %1$s, giving "Remove image from <source>".
     */
    @SwrveEvent(name = "Remove image from %1$s")
    @ASkipExceptions
    public void imageRemovalThrough(@SwrveArg String source) {
        imageRemovalThrough_aroundBody167$advice(this, source, Factory.makeJP(ajc$tjp_41, this, this, source), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * state fills %1$s. Each distinct state string becomes its own event name.
     */
    @SwrveEvent(name = "Email share %1$s")
    @ASkipExceptions
    public void emailShareState(@SwrveArg String state) {
        emailShareState_aroundBody171$advice(this, state, Factory.makeJP(ajc$tjp_42, this, this, state), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Ad details link opened")
    @ASkipExceptions
    public void adDetailsLinkOpened() {
        adDetailsLinkOpened_aroundBody175$advice(this, Factory.makeJP(ajc$tjp_43, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Ad blocker has been found")
    @ASkipExceptions
    public void adBlockerFound() {
        adBlockerFound_aroundBody183$advice(this, Factory.makeJP(ajc$tjp_45, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Ad blocker has not been found")
    @ASkipExceptions
    public void adBlockerNotFound() {
        adBlockerNotFound_aroundBody187$advice(this, Factory.makeJP(ajc$tjp_46, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Has intercontinental locations")
    @ASkipExceptions
    public void hasIntercontinentalLocs() {
        hasIntercontinentalLocs_aroundBody195$advice(this, Factory.makeJP(ajc$tjp_48, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The in-app browser methods below each record a fixed, separate event name. They do not pass
     * the URL.
     */
    @SwrveEvent(name = "In-app browser opened")
    @ASkipExceptions
    public void inAppBrowserOpened() {
        inAppBrowserOpened_aroundBody199$advice(this, Factory.makeJP(ajc$tjp_49, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "In-app browser opened cl url")
    @ASkipExceptions
    public void inAppBrowserOpenedForClUrl() {
        inAppBrowserOpenedForClUrl_aroundBody215$advice(this, Factory.makeJP(ajc$tjp_53, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "In-app browser opened random url")
    @ASkipExceptions
    public void inAppBrowserOpenedForRandomUrl() {
        inAppBrowserOpenedForRandomUrl_aroundBody223$advice(this, Factory.makeJP(ajc$tjp_55, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "In-app browser opened broken url")
    @ASkipExceptions
    public void inAppBrowserOpenedForBrokenUrl() {
        inAppBrowserOpenedForBrokenUrl_aroundBody227$advice(this, Factory.makeJP(ajc$tjp_56, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "In-app browser opened broken host")
    @ASkipExceptions
    public void inAppBrowserOpenedForBrokenHost() {
        inAppBrowserOpenedForBrokenHost_aroundBody231$advice(this, Factory.makeJP(ajc$tjp_57, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Gallery opened")
    @ASkipExceptions
    public void galleryOpened() {
        galleryOpened_aroundBody255$advice(this, Factory.makeJP(ajc$tjp_63, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * Swrve analytics events. Each event method is routed through the
     * SkipExceptionsAspect advice, which runs the event body and prints and
     * swallows any exception it throws.
     */

    /**
     * The numeric suffixes in the advice method names pair each advice with its body: the advice
     * ends in an odd number n and calls the body ending in n minus 1, for example 219 and 218.
     * Renaming or renumbering one side without the other breaks the call.
     */
    @ASkipExceptions
    @SwrveEvent(name = "In-app browser opened yt url")
    public void inAppBrowserOpenedForYtUrl() {
        // The join point is built from a static part shared by every call. It passes this as both
        // the executing object and the target, and it carries no arguments. The fourth argument,
        // the closure, is null, so the advice runs the body directly and never proceeds through a
        // closure.
        inAppBrowserOpenedForYtUrl_aroundBody219$advice(this,
                Factory.makeJP(ajc$tjp_54, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "IP blocked api")
    public void ipBlocked() {
        ipBlocked_aroundBody127$advice(this, Factory.makeJP(ajc$tjp_31, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "IP blocked err")
    public void ipBlockedErr() {
        ipBlockedErr_aroundBody135$advice(this, Factory.makeJP(ajc$tjp_33, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "IP blocked web")
    public void ipBlockedWeb() {
        ipBlockedWeb_aroundBody131$advice(this, Factory.makeJP(ajc$tjp_32, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "mopub banner impression")
    public void mopubBannerImpression() {
        mopubBannerImpression_aroundBody11$advice(this, Factory.makeJP(ajc$tjp_2, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "mopub native impression")
    public void mopubNativeImpression() {
        mopubNativeImpression_aroundBody19$advice(this, Factory.makeJP(ajc$tjp_4, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Multi-Uploading %1$s")
    public void multiUploading(@SwrveArg String value) {
        // The string is passed twice: once to the body and once in the join point's argument list.
        // The advice reads it through the join point when it fills the %1$s placeholder of the
        // event name. A null value is passed through unchanged, and whatever the body does with
        // it, any Exception is swallowed by the advice.
        multiUploading_aroundBody163$advice(this, value, Factory.makeJP(ajc$tjp_40, this, this, value),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Native ad tapped")
    public void nativeAdTapped() {
        nativeAdTapped_aroundBody31$advice(this, Factory.makeJP(ajc$tjp_7, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "No client id")
    public void noClientId() {
        noClientId_aroundBody179$advice(this, Factory.makeJP(ajc$tjp_44, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * This event is named for an empty registration token, while registeredPushToken reports the
     * successful case. Callers pick which one to fire; this class does not check the token itself.
     */
    @ASkipExceptions
    @SwrveEvent(name = "Empty registration push token")
    public void notRegisteredPushToken() {
        notRegisteredPushToken_aroundBody71$advice(this, Factory.makeJP(ajc$tjp_17, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Open external from in-app browser")
    public void openExternalFromInAppBrowser() {
        openExternalFromInAppBrowser_aroundBody203$advice(this,
                Factory.makeJP(ajc$tjp_50, this, this), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Open external from in-app browser cl")
    public void openExternalFromInAppBrowserCl() {
        openExternalFromInAppBrowserCl_aroundBody235$advice(this,
                Factory.makeJP(ajc$tjp_58, this, this), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Open external from in-app browser random")
    public void openExternalFromInAppBrowserRandom() {
        openExternalFromInAppBrowserRandom_aroundBody243$advice(this,
                Factory.makeJP(ajc$tjp_60, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Open external from in-app browser yt")
    public void openExternalFromInAppBrowserYt() {
        openExternalFromInAppBrowserYt_aroundBody239$advice(this,
                Factory.makeJP(ajc$tjp_59, this, this), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Originale ad impression")
    public void originaleAdImpression() {
        originaleAdImpression_aroundBody15$advice(this, Factory.makeJP(ajc$tjp_3, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Originale ad tapped")
    public void originaleAdTapped() {
        originaleAdTapped_aroundBody27$advice(this, Factory.makeJP(ajc$tjp_6, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Personals category tapped")
    public void personalsCategoryTapped() {
        personalsCategoryTapped_aroundBody191$advice(this,
                Factory.makeJP(ajc$tjp_47, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Prohibited tapped")
    public void prohibitedTapped() {
        prohibitedTapped_aroundBody247$advice(this, Factory.makeJP(ajc$tjp_61, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Recall tapped")
    public void recallTapped() {
        recallTapped_aroundBody251$advice(this, Factory.makeJP(ajc$tjp_62, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Registered push token")
    public void registeredPushToken() {
        registeredPushToken_aroundBody67$advice(this, Factory.makeJP(ajc$tjp_16, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Tap reply")
    public void replyToAd(@SwrveArgs Map<String, String> args) {
        // The map is handed to the body and also recorded in the join point, without being copied
        // here. Changes the caller makes to the map after this call are not guarded against by
        // this method. A null map reaches the body as null, and any resulting Exception is printed
        // and swallowed.
        replyToAd_aroundBody119$advice(this, args, Factory.makeJP(ajc$tjp_29, this, this, args),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Tap reply with template")
    public void replyToAdWithTemplate(@SwrveArgs Map<String, String> args) {
        // Same routing as replyToAd. The only difference is the event name, so the two events are
        // told apart by name, not by their arguments.
        replyToAdWithTemplate_aroundBody123$advice(this, args,
                Factory.makeJP(ajc$tjp_30, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Saved search added")
    public void savedSearchAdded() {
        savedSearchAdded_aroundBody87$advice(this, Factory.makeJP(ajc$tjp_21, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Can show campaign message")
    public void sentCanShowCampMessage() {
        // Like every event method here, this one returns normally even when sending the event
        // fails inside the body.
        sentCanShowCampMessage_aroundBody3$advice(this, Factory.makeJP(ajc$tjp_0, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Sent support ticket")
    public void sentSupportTicket() {
        sentSupportTicket_aroundBody107$advice(this, Factory.makeJP(ajc$tjp_26, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Signed in")
    public void signedIn() {
        signedIn_aroundBody103$advice(this, Factory.makeJP(ajc$tjp_25, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Started a posting")
    public void startedPosting() {
        startedPosting_aroundBody111$advice(this, Factory.makeJP(ajc$tjp_27, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "View original ad")
    public void viewOriginalAd() {
        viewOriginalAd_aroundBody207$advice(this, Factory.makeJP(ajc$tjp_51, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "View original ad in-app")
    public void viewOriginalAdInApp() {
        viewOriginalAdInApp_aroundBody211$advice(this, Factory.makeJP(ajc$tjp_52, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Viewed posting")
    public void viewedPosting() {
        viewedPosting_aroundBody63$advice(this, Factory.makeJP(ajc$tjp_15, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * Every $advice helper has this same shape: run the event body, and on any Exception print the
     * stack trace and return null, so a failing analytics call never reaches the caller. Errors
     * are not caught, only Exception and its subclasses. The aspect and closure arguments are
     * never read here.
     */
    private static final Object adBlockerFound_aroundBody183$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            adBlockerFound_aroundBody182(swrve, point);
            // The return value is always null because the public event methods are void; the
            // advice still returns Object so that it matches the around-advice signature.
            return null;
        } catch (Exception ignore) {
            // The exception only goes to standard error, and nothing is rethrown or counted. A
            // broken event body fails silently apart from this trace.
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object adBlockerNotFound_aroundBody187$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            adBlockerNotFound_aroundBody186(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object adDetailsLinkOpened_aroundBody175$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            adDetailsLinkOpened_aroundBody174(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object adFailed_aroundBody155$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            adFailed_aroundBody154(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    /**
     * This adFailed overload takes a screen name. It is a separate advice from the no-argument
     * adFailed, each with its own body, so the two can be changed independently.
     */
    private static final Object adFailed_aroundBody159$advice(Swrve swrve, String screenName, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            adFailed_aroundBody158(swrve, screenName, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object adLoaded_aroundBody147$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            adLoaded_aroundBody146(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object adLoaded_aroundBody151$advice(Swrve swrve, String screenName, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            adLoaded_aroundBody150(swrve, screenName, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object adRequested_aroundBody139$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            adRequested_aroundBody138(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object adRequested_aroundBody143$advice(Swrve swrve, String screenName, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            adRequested_aroundBody142(swrve, screenName, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    /**
     * The map is a raw type here, so the compiler does not check its key and value types when it
     * is passed to the body.
     */
    private static final Object autolocationDetected_aroundBody75$advice(Swrve swrve, Map map, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            autolocationDetected_aroundBody74(swrve, map, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object bannerAdTapped_aroundBody23$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            bannerAdTapped_aroundBody22(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    /**
     * The arguments are passed to the body in this order, category then sub-category. Swapping
     * them would compile without error, because both are Strings.
     */
    private static final Object browsedCatSubcat_aroundBody51$advice(Swrve swrve, String category, String subCategory, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            browsedCatSubcat_aroundBody50(swrve, category, subCategory, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object browsedCat_aroundBody47$advice(Swrve swrve, String category, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            browsedCat_aroundBody46(swrve, category, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object completedPosting_aroundBody115$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            completedPosting_aroundBody114(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object didSearchInCatSubcat_aroundBody39$advice(Swrve swrve, String category, String subCategory, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            didSearchInCatSubcat_aroundBody38(swrve, category, subCategory, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object didSearchInCat_aroundBody35$advice(Swrve swrve, String category, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            didSearchInCat_aroundBody34(swrve, category, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object didSearchWithFilters_aroundBody43$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            didSearchWithFilters_aroundBody42(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    /**
     * The state string is forwarded as is; an empty or null state is not rejected before it
     * reaches the body.
     */
    private static final Object emailShareState_aroundBody171$advice(Swrve swrve, String state, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            emailShareState_aroundBody170(swrve, state, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object enabledSearchAgent3Daily_aroundBody95$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            enabledSearchAgent3Daily_aroundBody94(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object enabledSearchAgentDaily_aroundBody91$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            enabledSearchAgentDaily_aroundBody90(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object enabledSearchAgentHourly_aroundBody99$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            enabledSearchAgentHourly_aroundBody98(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object engagedWithCatSubcat_aroundBody59$advice(Swrve swrve, String category, String subCategory, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            engagedWithCatSubcat_aroundBody58(swrve, category, subCategory, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object engagedWithCat_aroundBody55$advice(Swrve swrve, String category, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            engagedWithCat_aroundBody54(swrve, category, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object event_aroundBody7$advice(Swrve swrve, String screenName, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            event_aroundBody6(swrve, screenName, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object favoriteAdded_aroundBody79$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            favoriteAdded_aroundBody78(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object favoriteRemoved_aroundBody83$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            favoriteRemoved_aroundBody82(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object galleryOpened_aroundBody255$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            galleryOpened_aroundBody254(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object hasIntercontinentalLocs_aroundBody195$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            hasIntercontinentalLocs_aroundBody194(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object imageRemovalThrough_aroundBody167$advice(Swrve swrve, String screenName, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            imageRemovalThrough_aroundBody166(swrve, screenName, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpenedForBrokenHost_aroundBody231$advice(Swrve swrve, JoinPoint point, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpenedForBrokenHost_aroundBody230(swrve, point);
            return null;
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return null;
        }
    }

    /**
     * Events are sent from advice around each advised method rather than from inside the method
     * bodies. A failing body is either swallowed (SkipExceptionsAspect) or run after the event
     * (SwrveAspect).
     */


    /**
     * The private constructor makes SingletonHolder the only source of instances.
     */
    private Swrve() {}

    public static Swrve getInstance() {
        // The holder class is loaded on the first call, so the instance is created lazily. The
        // JVM's class initialisation guarantees a single instance without locking.
        return SingletonHolder.INSTANCE;
    }

    // The advice bodies below run the woven method body and swallow any exception it throws.

    private static final Object inAppBrowserOpenedForBrokenUrl_aroundBody227$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        // Only Exception is caught, so Errors from the body still propagate.
        try {
            inAppBrowserOpenedForBrokenUrl_aroundBody226(swrve, joinPoint);
            // Null is returned because the advised methods return nothing. Callers therefore see
            // the same result whether the body succeeded or failed.
            return null;
        } catch (Exception e) {
            // The failure goes only to the stack trace output. The caller is never told the body
            // failed.
            e.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpenedForClUrl_aroundBody215$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpenedForClUrl_aroundBody214(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpenedForRandomUrl_aroundBody223$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpenedForRandomUrl_aroundBody222(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpenedForYtUrl_aroundBody219$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpenedForYtUrl_aroundBody218(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object inAppBrowserOpened_aroundBody199$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            inAppBrowserOpened_aroundBody198(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object ipBlockedErr_aroundBody135$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            ipBlockedErr_aroundBody134(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object ipBlockedWeb_aroundBody131$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            ipBlockedWeb_aroundBody130(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object ipBlocked_aroundBody127$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            ipBlocked_aroundBody126(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object mopubBannerImpression_aroundBody11$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            mopubBannerImpression_aroundBody10(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object mopubNativeImpression_aroundBody19$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            mopubNativeImpression_aroundBody18(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The extra String is passed through unchanged to the body, in the same position as in the
     * advised call.
     */
    private static final Object multiUploading_aroundBody163$advice(Swrve swrve, String value, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            multiUploading_aroundBody162(swrve, value, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object nativeAdTapped_aroundBody31$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            nativeAdTapped_aroundBody30(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object noClientId_aroundBody179$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            noClientId_aroundBody178(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object notRegisteredPushToken_aroundBody71$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            notRegisteredPushToken_aroundBody70(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object openExternalFromInAppBrowserCl_aroundBody235$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            openExternalFromInAppBrowserCl_aroundBody234(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object openExternalFromInAppBrowserRandom_aroundBody243$advice(Swrve swrve,
            JoinPoint joinPoint, SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            openExternalFromInAppBrowserRandom_aroundBody242(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object openExternalFromInAppBrowserYt_aroundBody239$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            openExternalFromInAppBrowserYt_aroundBody238(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object openExternalFromInAppBrowser_aroundBody203$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            openExternalFromInAppBrowser_aroundBody202(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object originaleAdImpression_aroundBody15$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            originaleAdImpression_aroundBody14(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object originaleAdTapped_aroundBody27$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            originaleAdTapped_aroundBody26(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object personalsCategoryTapped_aroundBody191$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            personalsCategoryTapped_aroundBody190(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object prohibitedTapped_aroundBody247$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            prohibitedTapped_aroundBody246(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object recallTapped_aroundBody251$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            recallTapped_aroundBody250(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object registeredPushToken_aroundBody67$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            registeredPushToken_aroundBody66(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The Map argument is handed to the body as is. It is neither read nor copied here.
     */
    private static final Object replyToAdWithTemplate_aroundBody123$advice(Swrve swrve, Map map, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            replyToAdWithTemplate_aroundBody122(swrve, map, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The Map is forwarded untouched to the body, which runs inside the same catch-all as the
     * other SkipExceptionsAspect advice.
     */
    private static final Object replyToAd_aroundBody119$advice(Swrve swrve, Map map, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            replyToAd_aroundBody118(swrve, map, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object savedSearchAdded_aroundBody87$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            savedSearchAdded_aroundBody86(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object sentCanShowCampMessage_aroundBody3$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            sentCanShowCampMessage_aroundBody2(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object sentSupportTicket_aroundBody107$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            sentSupportTicket_aroundBody106(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object signedIn_aroundBody103$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            signedIn_aroundBody102(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object startedPosting_aroundBody111$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            startedPosting_aroundBody110(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object viewOriginalAdInApp_aroundBody211$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewOriginalAdInApp_aroundBody210(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object viewOriginalAd_aroundBody207$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewOriginalAd_aroundBody206(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static final Object viewedPosting_aroundBody63$advice(Swrve swrve, JoinPoint joinPoint,
            SkipExceptionsAspect aspect, AroundClosure closure) {
        try {
            viewedPosting_aroundBody62(swrve, joinPoint);
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The event name comes from the SwrveEvent annotation on the advised method, and the
     * parameters' SwrveArg or SwrveArgs annotations add its arguments. The event is sent before
     * the method body runs.
     */
    private static final Object adBlockerFound_aroundBody181$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect swrveAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        // Extract all of the methods annotations...
        Method annotatedMethod = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        // When no Method can be resolved, both arrays stay null. No event is sent in that case,
        // but the body still runs at the end.
        Annotation[] methodAnnotations = annotatedMethod != null ? annotatedMethod.getAnnotations() : null;

        // Extract all of the methods arguments annotations...
        Annotation[][] parameterAnnotations = annotatedMethod != null ? annotatedMethod.getParameterAnnotations()
                : null;
        // Extract all of the runtime arguments from the method call...
        // These should match up to their annotation index from parameterAnnotations
        // i.e. loop over each parameter annotation, then get the
        // argument passed in here through their index number to this method
        Object[] runtimeMethodArguments = adviceJoinPoint.getArgs();
        List<String> stringArguments = new ArrayList<>();
        Map<String, String> argsMap = null;
        // This flag is set only when SwrveArgs and SwrveArg are mixed. An unmatched annotation or
        // an empty argument list leaves it false.
        boolean dontSendSwrveEvent = false;

        // Loop through the parameter annotations
        if (parameterAnnotations != null) {
            // The two flags make SwrveArgs and SwrveArg mutually exclusive within one method.
            // Whichever kind appears first, the other kind on any later parameter suppresses the
            // event.
            boolean computedStringOrNamedArg = false, computedNamedArgs = false;

            for (int i = 0; i < parameterAnnotations.length; i++) {
                Annotation[] annotations = parameterAnnotations[i];

                // Loop through the annotations at each parameter
                for (Annotation annotation : annotations) {

                    // See if SwrveArgs args is present
                    if (annotation instanceof SwrveArgs) {
                        // Dont parse SwrveArgs if there
                        // is already SwrveArg type parameters in use
                        if (computedStringOrNamedArg) {
                            dontSendSwrveEvent = true;
                            // This break only leaves the loop over this parameter's annotations.
                            // The check after that loop then stops the scan of the remaining
                            // parameters.
                            break;
                        }
                        computedNamedArgs = true;

                        // Try to extract Map from method parameters
                        // Get the actual runtime parameter at the
                        // associated index
                        Object argument = runtimeMethodArguments[i];

                        // Extract the argument to the map
                        if (argument instanceof Map) {
                            argsMap = (Map<String, String>) argument;
                            // The first Map found on a parameter ends the scan of that parameter's
                            // annotations. A later parameter that also carries SwrveArgs with a
                            // Map replaces argsMap, so the last such Map wins. If the argument is
                            // not a Map, argsMap keeps its earlier value, which may be null.
                            // computedNamedArgs is still set, so any SwrveArg on a later parameter
                            // still counts as a conflict.
                            break;
                        }
                    } else if (annotation instanceof SwrveArg) {
                        // Dont parse SwrveArg if there
                        // is already SwrveArgs type parameters in use
                        if (computedNamedArgs) {
                            dontSendSwrveEvent = true;
                            break;
                        }
                        computedStringOrNamedArg = true;

                        // This is kind of hacky but we will assume that the argument is in fact a String
                        // and just cast it... Note: It might be possible to check the actual parameter
                        // signature of the method and make sure to only plug in strings
                        String argument = (String) runtimeMethodArguments[i];
                        // Strings are collected in parameter order, which is the order the format
                        // specifiers consume them in.
                        stringArguments.add(argument);
                    }
                }

                // Stop looping if we are NOT sending the event
                if (dontSendSwrveEvent) {
                    // The diagnostic is logged only in debug builds. In other builds a suppressed
                    // event gives no sign at all.
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        // Only continue if not telling us NOT to send the event
        if (!dontSendSwrveEvent) {
            // Loop through annotations and find our SwrveEvent annotation, then just extract important stuff
            if (methodAnnotations != null) {
                for (Annotation annotation : methodAnnotations) {
                    if (annotation instanceof SwrveEvent) {
                        SwrveEvent swrveEvent = (SwrveEvent) annotation;
                        String eventName = swrveEvent.name();

                        // Send event with args if they exist, else send regular event
                        if (argsMap != null) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                            }
                            as.a(eventName, argsMap);
                        } else if (stringArguments.size() > 0) {
                            // The event name is used as a format pattern and the collected strings
                            // fill its specifiers in parameter order. For example, a name of
                            // "search_%s_%s" with arguments "cars" and "used" gives
                            // "search_cars_used". Extra arguments are ignored. If there are fewer
                            // arguments than specifiers, String.format throws
                            // MissingFormatArgumentException, and that exception leaves this
                            // advice before the method body runs. A null argument is formatted as
                            // the text "null".
                            eventName = String.format(eventName, stringArguments.toArray(new String[stringArguments.size()]));
                            if (VelvetroApplication.DEBUG) {
                                Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                            }
                            as.a(eventName);
                        } else {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                            }
                            as.a(eventName);
                        }
                        // Only the first SwrveEvent annotation on the method is used.
                        break;
                    }
                }
            }
        }
        // The method body runs only after the event has been sent or skipped, so events are
        // recorded before the body's own effects. The body still runs when dontSendSwrveEvent is
        // true or no SwrveEvent annotation is found. This advice has no try/catch, so an exception
        // from the body reaches the caller.
        adBlockerFound_aroundBody180(swrve, joinPoint);
        return null;
    }

    /**
     * This follows the same event-building rules as adBlockerFound: first SwrveEvent only, map
     * before strings, and mixed argument annotations suppress the event.
     */
    private static final Object adBlockerNotFound_aroundBody185$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect swrveAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        // Extract all of the methods annotations...
        Method annotatedMethod = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations = annotatedMethod != null ? annotatedMethod.getAnnotations() : null;

        // Extract all of the methods arguments annotations...
        Annotation[][] parameterAnnotations = annotatedMethod != null ? annotatedMethod.getParameterAnnotations()
                : null;
        // Extract all of the runtime arguments from the method call...
        // These should match up to their annotation index from parameterAnnotations
        // i.e. loop over each parameter annotation, then get the
        // argument passed in here through their index number to this method
        Object[] runtimeMethodArguments = adviceJoinPoint.getArgs();
        List<String> stringArguments = new ArrayList<>();
        Map<String, String> argsMap = null;
        boolean dontSendSwrveEvent = false;

        // Loop through the parameter annotations
        if (parameterAnnotations != null) {
            boolean computedStringOrNamedArg = false, computedNamedArgs = false;

            // Same annotation-to-argument matching as in adBlockerFound: indexes line up with
            // getArgs, and the first annotation kind seen rules out the other.
            for (int i = 0; i < parameterAnnotations.length; i++) {
                Annotation[] annotations = parameterAnnotations[i];

                // Loop through the annotations at each parameter
                for (Annotation annotation : annotations) {

                    // See if SwrveArgs args is present
                    if (annotation instanceof SwrveArgs) {
                        // Dont parse SwrveArgs if there
                        // is already SwrveArg type parameters in use
                        if (computedStringOrNamedArg) {
                            dontSendSwrveEvent = true;
                            break;
                        }
                        computedNamedArgs = true;

                        // Try to extract Map from method parameters
                        // Get the actual runtime parameter at the
                        // associated index
                        Object argument = runtimeMethodArguments[i];

                        // Extract the argument to the map
                        if (argument instanceof Map) {
                            argsMap = (Map<String, String>) argument;
                            break;
                        }
                    } else if (annotation instanceof SwrveArg) {
                        // Dont parse SwrveArg if there
                        // is already SwrveArgs type parameters in use
                        if (computedNamedArgs) {
                            dontSendSwrveEvent = true;
                            break;
                        }
                        computedStringOrNamedArg = true;

                        // This is kind of hacky but we will assume that the argument is in fact a String
                        // and just cast it... Note: It might be possible to check the actual parameter
                        // signature of the method and make sure to only plug in strings
                        String argument = (String) runtimeMethodArguments[i];
                        stringArguments.add(argument);
                    }
                }

                // Stop looping if we are NOT sending the event
                if (dontSendSwrveEvent) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        // Only continue if not telling us NOT to send the event
        if (!dontSendSwrveEvent) {
            // Loop through annotations and find our SwrveEvent annotation, then just extract important stuff
            if (methodAnnotations != null) {
                for (Annotation annotation : methodAnnotations) {
                    if (annotation instanceof SwrveEvent) {
                        SwrveEvent swrveEvent = (SwrveEvent) annotation;
                        String eventName = swrveEvent.name();

                        // Send event with args if they exist, else send regular event
                        if (argsMap != null) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                            }
                            as.a(eventName, argsMap);
                        } else if (stringArguments.size() > 0) {
                            // The name is a format pattern here too. For example, "open_%s" with
                            // "link" gives "open_link", and missing arguments throw before the
                            // body runs.
                            eventName = String.format(eventName, stringArguments.toArray(new String[stringArguments.size()]));
                            if (VelvetroApplication.DEBUG) {
                                Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                            }
                            as.a(eventName);
                        } else {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                            }
                            as.a(eventName);
                        }
                        break;
                    }
                }
            }
        }
        // The method body runs only after the event has been sent or skipped. It runs even when
        // the event was suppressed, and any exception it throws is not caught here.
        adBlockerNotFound_aroundBody184(swrve, joinPoint);
        return null;
    }

    /**
     * This follows the same event-building rules as the other SwrveAspect advice. The body always
     * runs afterwards, and its exceptions are not swallowed.
     */
    private static final Object adDetailsLinkOpened_aroundBody173$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect swrveAspect, AroundClosure aroundClosure, JoinPoint adviceJoinPoint) {
        // Extract all of the methods annotations...
        Method annotatedMethod = ((MethodSignature) adviceJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations = annotatedMethod != null ? annotatedMethod.getAnnotations() : null;

        // Extract all of the methods arguments annotations...
        Annotation[][] parameterAnnotations = annotatedMethod != null ? annotatedMethod.getParameterAnnotations()
                : null;
        // Extract all of the runtime arguments from the method call...
        // These should match up to their annotation index from parameterAnnotations
        // i.e. loop over each parameter annotation, then get the
        // argument passed in here through their index number to this method
        Object[] runtimeMethodArguments = adviceJoinPoint.getArgs();
        List<String> stringArguments = new ArrayList<>();
        Map<String, String> argsMap = null;
        boolean dontSendSwrveEvent = false;

        // Loop through the parameter annotations
        if (parameterAnnotations != null) {
            boolean computedStringOrNamedArg = false, computedNamedArgs = false;

            // Same scan as the other SwrveAspect advice: a mixed use of SwrveArgs and SwrveArg
            // stops the scan and suppresses the event.
            for (int i = 0; i < parameterAnnotations.length; i++) {
                Annotation[] annotations = parameterAnnotations[i];

                // Loop through the annotations at each parameter
                for (Annotation annotation : annotations) {

                    // See if SwrveArgs args is present
                    if (annotation instanceof SwrveArgs) {
                        // Dont parse SwrveArgs if there
                        // is already SwrveArg type parameters in use
                        if (computedStringOrNamedArg) {
                            dontSendSwrveEvent = true;
                            break;
                        }
                        computedNamedArgs = true;

                        // Try to extract Map from method parameters
                        // Get the actual runtime parameter at the
                        // associated index
                        Object argument = runtimeMethodArguments[i];

                        // Extract the argument to the map
                        if (argument instanceof Map) {
                            argsMap = (Map<String, String>) argument;
                            break;
                        }
                    } else if (annotation instanceof SwrveArg) {
                        // Dont parse SwrveArg if there
                        // is already SwrveArgs type parameters in use
                        if (computedNamedArgs) {
                            dontSendSwrveEvent = true;
                            break;
                        }
                        computedStringOrNamedArg = true;

                        // This is kind of hacky but we will assume that the argument is in fact a String
                        // and just cast it... Note: It might be possible to check the actual parameter
                        // signature of the method and make sure to only plug in strings
                        String argument = (String) runtimeMethodArguments[i];
                        stringArguments.add(argument);
                    }
                }

                // Stop looping if we are NOT sending the event
                if (dontSendSwrveEvent) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        // Only continue if not telling us NOT to send the event
        if (!dontSendSwrveEvent) {
            // Loop through annotations and find our SwrveEvent annotation, then just extract important stuff
            if (methodAnnotations != null) {
                for (Annotation annotation : methodAnnotations) {
                    if (annotation instanceof SwrveEvent) {
                        SwrveEvent swrveEvent = (SwrveEvent) annotation;
                        String eventName = swrveEvent.name();

                        // Send event with args if they exist, else send regular event
                        if (argsMap != null) {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                            }
                            as.a(eventName, argsMap);
                        } else if (stringArguments.size() > 0) {
                            // The format specifiers in the name are filled from the SwrveArg
                            // strings in parameter order. For example, "detail_%s" with "photo"
                            // gives "detail_photo".
                            eventName = String.format(eventName, stringArguments.toArray(new String[stringArguments.size()]));
                            if (VelvetroApplication.DEBUG) {
                                Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                            }
                            as.a(eventName);
                        } else {
                            if (VelvetroApplication.DEBUG) {
                                Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                            }
                            as.a(eventName);
                        }
                        break;
                    }
                }
            }
        }
        // The method body runs last and always runs, whether or not an event went out. Exceptions
        // from it propagate to the caller.
        adDetailsLinkOpened_aroundBody172(swrve, joinPoint);
        return null;
    }

    /**
     * INSTANCE is initialised once, when this class is first referenced from getInstance.
     */
    private static class SingletonHolder {
        public static final Swrve INSTANCE = new Swrve();
    }

    /**
     * Woven advice bodies: each one builds a Swrve event from the annotations of the
     * intercepted method and its parameters, sends it, and then runs the original body.
     */


    /**
     * Advice for the no-argument adFailed join point. The event is sent before the original body
     * runs, and the body runs even when no event is sent. The method always returns null.
     */
    private static final Object adFailed_aroundBody153$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        // getMethod() gives the declared method, so the annotations read below are the ones
        // written on the intercepted method.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        // With no parameter annotations, argsValues stays null and the event falls through to the
        // plain-name case.
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            // Parameters are scanned in declaration order. SwrveArg values are therefore added to
            // stringArgs in that order, which is the order the format placeholders receive them.
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    // A SwrveArgs parameter counts as seen even when its value is not a Map, such
                    // as null. A SwrveArg met afterwards still counts as mixing the two
                    // annotations.
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            // If several SwrveArgs parameters hold a Map, each one replaces
                            // argsValues, so the last one in declaration order is sent.
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                // This break only leaves the annotation loop for this parameter.
                                // Later parameters are still checked, so a SwrveArg after this one
                                // still stops the event.
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            // The cast throws ClassCastException if a SwrveArg parameter is not a
                            // String. A null value is added as-is.
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        // Only the first SwrveEvent annotation is used. A Map from SwrveArgs takes priority over
        // SwrveArg strings, and with neither the name is sent unchanged.
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // The name is a format pattern. For example, "ad_%s_failed" with the
                        // argument "banner" becomes "ad_banner_failed". Extra arguments are
                        // ignored, but too few for the placeholders throw
                        // MissingFormatArgumentException.
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body is called only after the event handling, so an exception thrown above
        // prevents it from running.
        adFailed_aroundBody152(swrve, point);
        return null;
    }

    /**
     * Advice for adFailed with one String argument. The matching rules are the same as the
     * no-argument variant, and the value is passed unchanged to the original body.
     */
    private static final Object adFailed_aroundBody157$advice(Swrve swrve, String value, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            // A null value or one that is not a Map still marks SwrveArgs as seen,
                            // but sends no map.
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            // Throws ClassCastException for a non-String parameter annotated with
                            // SwrveArg.
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        // The map takes priority over formatted strings, and formatted strings over the bare name.
        // Only the first SwrveEvent is used.
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // Too few arguments for the pattern's placeholders throw before anything
                        // is sent, and the original body is then skipped.
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body runs whether or not an event was sent.
        adFailed_aroundBody156(swrve, value, point);
        return null;
    }

    /**
     * Advice for the no-argument adLoaded join point. It sends the event from the method's
     * annotations first, then runs the original body and returns null.
     */
    private static final Object adLoaded_aroundBody145$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            // The last Map-valued SwrveArgs parameter in declaration order wins.
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            // Strings are collected in parameter order to fill the format pattern
                            // left to right.
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // For example, "loaded_%s" with "top" becomes "loaded_top". A pattern
                        // needing more arguments than were collected throws.
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // Runs even if the event was suppressed.
        adLoaded_aroundBody144(swrve, point);
        return null;
    }

    /**
     * Advice for adLoaded with one String argument. The value is forwarded unchanged to the
     * original body after event handling.
     */
    private static final Object adLoaded_aroundBody149$advice(Swrve swrve, String value, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            // SwrveArgs on a value that is not a Map, including null, still counts
                            // for the mixing check.
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            // A non-String value here throws ClassCastException and skips both the
                            // event and the body.
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    // Only the first SwrveEvent is sent. The map form wins over the string form.
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body runs after the event in every non-throwing path.
        adLoaded_aroundBody148(swrve, value, point);
        return null;
    }

    /**
     * Advice for the no-argument adRequested join point. The event is built from annotations and
     * sent, then the original body runs. It returns null.
     */
    private static final Object adRequested_aroundBody137$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                // Leaves only this parameter's annotations. A later SwrveArg still
                                // triggers the mixing rule.
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            // Added in declaration order, which is the order of the format
                            // placeholders.
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // Extra arguments beyond the pattern's placeholders are ignored, and
                        // missing ones throw.
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // Called regardless of whether an event was sent.
        adRequested_aroundBody136(swrve, point);
        return null;
    }

    /**
     * Advice for adRequested with one String argument. It follows the same rules and forwards the
     * value to the original body.
     */
    private static final Object adRequested_aroundBody141$advice(Swrve swrve, String value, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            // If more than one parameter carries SwrveArgs with a Map, the later
                            // one overwrites argsValues.
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            // ClassCastException for a non-String SwrveArg parameter. Null is
                            // accepted and formats as "null".
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // For example, "req_%s_%s" with "a" and "b" becomes "req_a_b".
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body runs after event handling, including when the event was suppressed.
        adRequested_aroundBody140(swrve, value, point);
        return null;
    }

    /**
     * Advice for autolocationDetected with a Map argument. If that parameter carries SwrveArgs,
     * the map is sent with the event name. The map is then passed unchanged to the original body.
     */
    private static final Object autolocationDetected_aroundBody73$advice(Swrve swrve, Map map, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] methodAnnotations;
        if (method != null) {
            methodAnnotations = method.getAnnotations();
        } else {
            methodAnnotations = null;
        }
        Annotation[][] parametersAnnotations;
        if (method != null) {
            parametersAnnotations = method.getParameterAnnotations();
        } else {
            parametersAnnotations = null;
        }
        Object[] args = thisJoinPoint.getArgs();
        List<String> stringArgs = new ArrayList<>();
        Map argsValues;
        boolean shouldntTrack;
        if (parametersAnnotations != null) {
            argsValues = null;
            shouldntTrack = false;
            boolean foundArgAnnotation = false;
            boolean foundArgsAnnotation = false;
            for (int index = 0; index < parametersAnnotations.length; index++) {
                for (Annotation paramAnnotation : parametersAnnotations[index]) {
                    if (paramAnnotation instanceof SwrveArgs) {
                        if (!foundArgAnnotation) {
                            // A null map still counts as SwrveArgs being seen, but the event then
                            // goes out as a bare name.
                            if (args[index] instanceof Map) {
                                argsValues = (Map) args[index];
                                foundArgsAnnotation = true;
                                break;
                            }
                            foundArgsAnnotation = true;
                            continue;
                        }
                    } else {
                        if (!(paramAnnotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!foundArgsAnnotation) {
                            stringArgs.add((String) args[index]);
                            foundArgAnnotation = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one call
                    shouldntTrack = true;
                    break;
                }
                if (shouldntTrack) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsValues = null;
            shouldntTrack = false;
        }
        if (!shouldntTrack && methodAnnotations != null) {
            for (Annotation methodAnnotation : methodAnnotations) {
                if (methodAnnotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) methodAnnotation).name();
                    // The map is handed to the send call as the event's payload.
                    if (argsValues != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsValues + ")");
                        }
                        as.a(eventName, argsValues);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        String parsedEventName = String.format(eventName, (Object[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + parsedEventName);
                        }
                        as.a(parsedEventName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body always runs after the event handling, unless an exception was thrown
        // above.
        autolocationDetected_aroundBody72(swrve, map, point);
        return null;
    }


    // Sends the @SwrveEvent of the advised method (built from its @SwrveArg or @SwrveArgs
    // parameters), then runs the original method body.
    private static final Object bannerAdTapped_aroundBody21$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // The advised method is read from the join point signature, so the event name and argument
        // markers come from annotations on that method and not on this advice.
        Method method = ((MethodSignature) thisJoinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // A null method leaves both annotation arrays null, and then no event is built or sent,
        // but the original body still runs below.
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
        // Arguments line up by index with parameterAnnotations, so args[paramIndex] is the value
        // of the parameter whose annotations are being scanned.
        Object[] args = thisJoinPoint.getArgs();
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        // The two flags make the two markers mutually exclusive: once any parameter has @SwrveArg,
        // a later @SwrveArgs sets conflict, and the reverse is also true.
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    // A @SwrveArgs value is used as the payload only when it is a Map. Any other
                    // value, including null, still sets hasArgs, so a later @SwrveArg counts as a
                    // conflict even though no payload was taken.
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                // This break leaves only the inner loop for this parameter. The
                                // scan then goes on to later parameters, where a second Map under
                                // @SwrveArgs would replace this payload.
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        // Each @SwrveArg value is appended in parameter order, and that order
                        // fixes which format slot it fills later. Example: parameters "cars" then
                        // "sedan" give the list [cars, sedan].
                        if (hasArgs == 0) {
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    // Control only reaches here when one marker is found after the other has
                    // already been seen.
                    conflict = 1;
                    break;
                }
                // A conflict stops the whole scan, and the conflict == 0 check below then
                // suppresses the event entirely. The original method still runs.
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        // Only the first @SwrveEvent on the method is used, because every branch below ends with a
        // break.
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    // A payload takes priority over the @SwrveArg list. In practice the list is
                    // then always empty, since the two markers cannot both be collected without a
                    // conflict.
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        // The event name acts as a format string, and the collected values fill
                        // its %s slots in order. Example: "browsed_%s_%s" with [cars, sedan] gives
                        // "browsed_cars_sedan". Extra values are ignored by String.format.
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    // With neither a payload nor any @SwrveArg value, the event name is passed as
                    // it is, with no formatting.
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body runs after the event step on every path, including a conflict or a
        // missing method. Its result is not passed back, because the advice always returns null.
        bannerAdTapped_aroundBody20(swrve, joinPoint);
        return null;
    }

    // Sends the @SwrveEvent of the advised method, then runs the original method body.
    private static final Object browsedCatSubcat_aroundBody49$advice(Swrve swrve, String category,
            String subcategory, JoinPoint joinPoint, SwrveAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Same flow as the bannerAdTapped advice. The event is resolved from annotations on the
        // advised method, then the original body runs.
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
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            // Here category and subcategory are the likely @SwrveArg parameters. They fill the
            // event name's format slots in declaration order, so category fills the first slot and
            // subcategory the second.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (hasArgs == 0) {
                            // Each value is cast to String, so this path expects @SwrveArg
                            // parameters to be declared as Strings.
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    conflict = 1;
                    break;
                }
                // Mixing @SwrveArgs and @SwrveArg on this method sends no event at all, but
                // browsing still proceeds through the original body.
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        // Example: a name "browse_%s_%s" with category "jobs" and subcategory "it"
                        // gives "browse_jobs_it".
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body receives the same category and subcategory that were passed in. The
        // event step does not alter them.
        browsedCatSubcat_aroundBody48(swrve, category, subcategory, joinPoint);
        return null;
    }

    // Sends the @SwrveEvent of the advised method, then runs the original method body.
    private static final Object browsedCat_aroundBody45$advice(Swrve swrve, String category, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Same flow as the other advices, with a single possible @SwrveArg value, which is
        // category.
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
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (hasArgs == 0) {
                            // With one @SwrveArg, only the first format slot of the event name is
                            // filled. Example: "browse_%s" with "jobs" gives "browse_jobs".
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    conflict = 1;
                    break;
                }
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        // A conflict or a null method skips this block, so the event is suppressed while
        // browsedCat still runs.
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body always runs last, after any event has already been passed on.
        browsedCat_aroundBody44(swrve, category, joinPoint);
        return null;
    }

    // Sends the @SwrveEvent of the advised method, then runs the original method body.
    private static final Object completedPosting_aroundBody113$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // This method takes no parameters besides the join point, so parameterAnnotations is empty
        // and the event name is used unformatted.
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
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            // With zero parameters this loop does not run, and eventPayload stays null.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (hasArgs == 0) {
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    conflict = 1;
                    break;
                }
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    // This is the only sending path reachable here unless the advised method
                    // declares annotated parameters.
                    as.a(eventName);
                    break;
                }
            }
        }
        // The posting body runs after the event, so the event is issued even if that body then
        // throws.
        completedPosting_aroundBody112(swrve, joinPoint);
        return null;
    }

    // Sends the @SwrveEvent of the advised method, then runs the original method body.
    private static final Object didSearchInCatSubcat_aroundBody37$advice(Swrve swrve, String category,
            String subcategory, JoinPoint joinPoint, SwrveAspect aspect, AroundClosure closure,
            JoinPoint thisJoinPoint) {
        // Same flow as browsedCatSubcat. Category and subcategory fill the format slots in
        // declaration order.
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
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (hasArgs == 0) {
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    conflict = 1;
                    break;
                }
                // A conflict leaves the search untracked, but the search itself still runs through
                // the original body.
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        // Example: a name "search_%s_%s" with "cars" and "sedan" gives
                        // "search_cars_sedan".
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original arguments are forwarded unchanged to the woven body.
        didSearchInCatSubcat_aroundBody36(swrve, category, subcategory, joinPoint);
        return null;
    }

    // Sends the @SwrveEvent of the advised method, then runs the original method body.
    private static final Object didSearchInCat_aroundBody33$advice(Swrve swrve, String category,
            JoinPoint joinPoint, SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // Same flow as browsedCat, with category as the only possible @SwrveArg value.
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
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (hasArgs == 0) {
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    conflict = 1;
                    break;
                }
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        // Example: "search_%s" with category "homes" gives "search_homes".
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The original body runs whether or not an event was produced.
        didSearchInCat_aroundBody32(swrve, category, joinPoint);
        return null;
    }

    // Sends the @SwrveEvent of the advised method, then runs the original method body.
    private static final Object didSearchWithFilters_aroundBody41$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint thisJoinPoint) {
        // There are no parameters beyond the join point, so only the bare event name can be sent.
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
        List eventArgs = new ArrayList<>();
        Map eventPayload;
        int conflict;
        if (parameterAnnotations != null) {
            eventPayload = null;
            conflict = 0;
            int hasArg = 0;
            int hasArgs = 0;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (hasArg == 0) {
                            if (args[paramIndex] instanceof Map) {
                                eventPayload = (Map) args[paramIndex];
                                hasArgs = 1;
                                break;
                            }
                            hasArgs = 1;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (hasArgs == 0) {
                            eventArgs.add((String) args[paramIndex]);
                            hasArg = 1;
                            continue;
                        }
                    }
                    conflict = 1;
                    break;
                }
                if (conflict != 0) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            eventPayload = null;
            conflict = 0;
        }
        if (conflict == 0 && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (eventPayload != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + eventPayload + ")");
                        }
                        as.a(eventName, eventPayload);
                        break;
                    }
                    if (eventArgs.size() > 0) {
                        String formattedName = String.format(eventName,
                                (String[]) eventArgs.toArray(new String[eventArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    // With no annotated parameters, this plain-name path is the one taken.
                    as.a(eventName);
                    break;
                }
            }
        }
        // The search body runs after the event step, and its result is not returned.
        didSearchWithFilters_aroundBody40(swrve, joinPoint);
        return null;
    }


    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object emailShareState_aroundBody169$advice(Swrve swrve, String state, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // The advice reads the join point passed to it, not the outer joinPoint, so annotations
        // come from the method the advice is bound to.
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        // With no resolvable method, both annotation arrays stay null. No event is sent, but the
        // wrapped body below still runs.
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        // This is indexed by parameter position, matching the args array below. Entry i lists the
        // annotations on parameter i.
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        // hasArg and hasArgs make the two styles exclusive. Once one style is seen, meeting the
        // other sets isError for the whole call.
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    // A SwrveArgs parameter is honoured only if no SwrveArg came before it.
                    // Otherwise it falls through to the error branch.
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        // Only a Map value supplies attributes. A non-Map or null value still
                        // claims the SwrveArgs style, but leaves parameterMap null.
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            // This leaves only the inner loop. Later parameters are still scanned,
                            // so a SwrveArg after this one becomes an error.
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        // SwrveArg parameters must hold Strings, since the cast throws otherwise.
                        // Values are kept in parameter order for format below.
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        // This is reached only when the other style was already claimed, for
                        // example a SwrveArg followed later by a SwrveArgs.
                        isError = true;
                        break;
                    }
                }

                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    // On a conflict no event is sent at all, neither partial args nor map. The
                    // body at the end still runs.
                    break;
                }
            }
        }

        // Only the first SwrveEvent annotation is used, because of the break below.
        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    // A map wins over positional args. The two cannot both be set, since mixing
                    // them is rejected above.
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // The event name acts as a format pattern. For example, a name of
                        // "view_%s_%s" with args "cars", "used" sends "view_cars_used". Too few
                        // args for the pattern makes format throw.
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        // This path covers no annotated parameters, and also a SwrveArgs value
                        // that was not a Map.
                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // This runs whether or not an event was sent. The sending code above does not stop it
        // unless it throws.
        emailShareState_aroundBody168(swrve, state, joinPoint);
        // The result is always null, which matches a void intercepted method.
        return null;
    }

    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object enabledSearchAgent3Daily_aroundBody93$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // The join point is read the same way as in emailShareState. Only the SwrveEvent name and
        // any annotated parameters decide what is sent.
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        // This method takes no arguments of its own, so a SwrveEvent here normally yields the
        // plain-name path.
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        isError = true;
                        break;
                    }
                }

                // A conflict between SwrveArgs and SwrveArg drops the event, but the body below
                // still runs.
                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // The name is used as a format pattern. Each SwrveArg value fills one
                        // placeholder, in parameter order.
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // This runs after the event, whatever happened to the event.
        enabledSearchAgent3Daily_aroundBody92(swrve, joinPoint);
        return null;
    }

    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object enabledSearchAgentDaily_aroundBody89$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // The join point is read as in the other advice methods. With a null method, no event is
        // sent.
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        isError = true;
                        break;
                    }
                }

                // A mixed-annotation conflict skips sending, and the body still runs.
                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // For example, "agent_%s" with the arg "daily" sends "agent_daily".
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // This runs whether or not an event was sent.
        enabledSearchAgentDaily_aroundBody88(swrve, joinPoint);
        return null;
    }

    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object enabledSearchAgentHourly_aroundBody97$advice(Swrve swrve, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        // The join point is read as above. The first SwrveEvent annotation found supplies the
        // name.
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        isError = true;
                        break;
                    }
                }

                // A conflict skips only the event, not the body.
                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // The pattern and the args must agree, otherwise format throws before
                        // anything is sent.
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // This runs after event handling in every non-throwing case.
        enabledSearchAgentHourly_aroundBody96(swrve, joinPoint);
        return null;
    }

    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object engagedWithCatSubcat_aroundBody57$advice(Swrve swrve, String category, String subcat,
            JoinPoint joinPoint, SwrveAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        // The two String parameters appear here in declaration order. A SwrveArg on each fills the
        // name pattern in that order.
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    // SwrveArgs only counts when no SwrveArg was seen earlier in the parameter
                    // list.
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        // Each SwrveArg value is added in parameter order. For example, category
                        // "cars" then subcat "used" give args ["cars", "used"].
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        isError = true;
                        break;
                    }
                }

                // Mixing styles drops the event but keeps the body call.
                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // For example, "engaged_%s_%s" with ["cars", "used"] sends
                        // "engaged_cars_used".
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // Category and subcat are passed through unchanged.
        engagedWithCatSubcat_aroundBody56(swrve, category, subcat, joinPoint);
        return null;
    }

    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object engagedWithCat_aroundBody53$advice(Swrve swrve, String category, JoinPoint joinPoint,
            SwrveAspect aspect, AroundClosure closure, JoinPoint adviceJoinPoint) {
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        // A single category argument means at most one format arg.
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        // A null category is added as null. format then renders it as "null" in
                        // the event name.
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        isError = true;
                        break;
                    }
                }

                // A conflict skips the event, and the body still runs.
                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // For example, "engaged_%s" with "cars" sends "engaged_cars".
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // This runs after event handling in every non-throwing case.
        engagedWithCat_aroundBody52(swrve, category, joinPoint);
        return null;
    }

    // Sends the Swrve event described by the intercepted method's annotations, then runs the original body.
    private static final Object event_aroundBody5$advice(Swrve swrve, String event, JoinPoint joinPoint, SwrveAspect aspect,
            AroundClosure closure, JoinPoint adviceJoinPoint) {
        MethodSignature methodSignature = (MethodSignature) adviceJoinPoint.getSignature();
        Method method = methodSignature.getMethod();
        Annotation[] annotations = method != null ? method.getAnnotations() : null;
        Annotation[][] annotation2D = method != null ? method.getParameterAnnotations() : null;
        // Here the event string is itself a method argument. It reaches Swrve only if that
        // parameter carries SwrveArg and the SwrveEvent name has a placeholder.
        Object[] parameters = adviceJoinPoint.getArgs();
        Map<String, String> parameterMap = null;
        List<String> eventArgs = new ArrayList<>();
        Annotation[] parameterAnnotationArray;
        boolean isError = false;
        boolean hasArg = false;
        boolean hasArgs = false;
        int parameterAnnotationArrayLength;
        if (annotation2D != null) {
            parameterAnnotationArrayLength = annotation2D.length;

            for (int parameterIndex = 0; parameterIndex < parameterAnnotationArrayLength; ++parameterIndex) {
                parameterAnnotationArray = annotation2D[parameterIndex];
                int parameterAnnotationArrayLength1 = parameterAnnotationArray.length;

                for (int parameterAnnotationArrayIndex = 0; parameterAnnotationArrayIndex < parameterAnnotationArrayLength1; ++parameterAnnotationArrayIndex) {
                    Annotation parameterAnnotation = parameterAnnotationArray[parameterAnnotationArrayIndex];
                    if (parameterAnnotation instanceof SwrveArgs && !hasArg) {
                        if (parameters[parameterIndex] instanceof Map) {
                            parameterMap = (Map) parameters[parameterIndex];
                            hasArgs = true;
                            break;
                        } else {
                            hasArgs = true;
                        }
                    } else if (parameterAnnotation instanceof SwrveArg && !hasArgs) {
                        // A null event value is added as null, and the formatted name shows
                        // "null".
                        eventArgs.add((String) parameters[parameterIndex]);
                        hasArg = true;
                    } else if (parameterAnnotation instanceof SwrveArgs || parameterAnnotation instanceof SwrveArg) {
                        isError = true;
                        break;
                    }
                }

                // A conflict drops the event, but the body still runs.
                if (isError) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }

        if (!isError && annotations != null) {
            parameterAnnotationArrayLength = annotations.length;

            for (int i = 0; i < parameterAnnotationArrayLength; ++i) {
                Annotation annotation = annotations[i];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation)
                            .name();
                    if (parameterMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + parameterMap + ")");
                        }

                        as.a(eventName, parameterMap);
                    } else if (eventArgs.size() > 0) {
                        String[] args = new String[eventArgs.size()];
                        args = eventArgs.toArray(args);
                        // For example, a name of "%s" with the arg "login" sends just "login".
                        eventName = String.format(eventName, args);
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + eventName);
                        }

                        as.a(eventName);
                    } else {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                        }

                        as.a(eventName);
                    }
                    break;
                }
            }
        }

        // This runs after event handling, so the body's own work happens even when no event is
        // sent.
        event_aroundBody4(swrve, event, joinPoint);
        return null;
    }

    /**
     * Around advice for the Swrve event methods: each one reads the Swrve annotations of the
     * intercepted call, sends the matching event and then runs the original method body.
     */


    /**
     * Runs before mopubBannerImpressionBody, so the event goes out first. If the event step
     * throws, for example on a bad cast or a bad format string, the body does not run. The aspect
     * and closure parameters are not read here. The method always returns null.
     */
    private static final Object mopubBannerImpression_aroundBody9$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        // The method comes from methodPoint's signature, not point's. Both its annotations and its
        // parameter annotations are read from it.
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        // When method is null, both arrays stay null. In that case no event is built, but the body
        // below still runs.
        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        // args[i] is paired with aparams[i] by position. The loop below assumes both arrays have
        // the same length.
        final Object[] args = methodPoint.getArgs();
        // error is set when SwrveArgs and SwrveArg both appear across the parameters of one call.
        // Once set, the event step is skipped.
        boolean error = false;
        List<String> array = new ArrayList<>();
        // Holds the latest Map argument marked with SwrveArgs. If several such parameters carry a
        // Map, the last one wins.
        Map map = null;

        if(aparams != null) {
            // was records that a SwrveArg was collected, and map_was records that a SwrveArgs was
            // seen. Each flag makes the other annotation kind an error from then on, whichever
            // comes first.
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    // A SwrveArgs after any SwrveArg falls through to the error below.
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            // map_was is set even when the argument is not a Map. A later SwrveArg
                            // is then still rejected, even though no map was kept.
                            map_was = true;
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                // A Map is found, so the remaining annotations of this parameter
                                // are skipped and the scan moves on to the next one.
                                break;
                            }
                            // A null or non-Map argument under SwrveArgs is ignored. A later
                            // parameter can still supply the map.
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            // The cast throws ClassCastException for a non-String argument. A null
                            // argument is added as null and is later formatted as "null".
                            String text = (String) args[i];
                            // Values are kept in parameter order. That order fills the %s slots of
                            // the event name.
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        // Annotations other than the two Swrve ones are skipped and never count as
                        // an error.
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                // On a mix the scan stops at this parameter, and no event is built at all.
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        // Only the first SwrveEvent on the method is used, because of the break below. A method
        // without one gets no event but still runs its body.
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    // A map takes priority. Any collected SwrveArg values are then ignored, and
                    // the name is not formatted.
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // The name is a format string. With name "open_%s_%s" and values ["a",
                        // "b"], the result is "open_a_b". Extra values are ignored. Fewer values
                        // than placeholders make String.format throw
                        // MissingFormatArgumentException.
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // The intercepted body always runs unless an exception was thrown above, including when
        // error is set.
        mopubBannerImpression_aroundBody8(swrve, point);
        return null;
    }

    /**
     * Same steps as mopubBannerImpressionAdvice. The event is handled first, then
     * mopubNativeImpressionBody runs, and null is returned.
     */
    private static final Object mopubNativeImpression_aroundBody17$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        final Object[] args = methodPoint.getArgs();
        boolean error = false;
        List<String> array = new ArrayList<>();
        Map map = null;

        if(aparams != null) {
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            map_was = true;
                            // As in the banner advice, only a Map argument is kept. Anything else
                            // under SwrveArgs is skipped but still blocks later SwrveArg values.
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                break;
                            }
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            // The cast throws for a non-String argument, and that stops the body
                            // below from running.
                            String text = (String) args[i];
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // The collected values fill the %s slots in parameter order. Too few
                        // values throws here.
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // Runs whether or not an event was built.
        mopubNativeImpression_aroundBody16(swrve, point);
        return null;
    }

    /**
     * Same steps as the other advice methods. value is passed on to multiUploadingBody unchanged
     * and plays no part in building the event. The annotations are read from methodPoint, and its
     * args are scanned independently of value.
     */
    private static final Object multiUploading_aroundBody161$advice(Swrve swrve, String value, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        final Object[] args = methodPoint.getArgs();
        boolean error = false;
        List<String> array = new ArrayList<>();
        Map map = null;

        if(aparams != null) {
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            map_was = true;
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                break;
                            }
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            // The cast throws for a non-String argument. A null argument formats
                            // as "null".
                            String text = (String) args[i];
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    // A map takes priority over any collected SwrveArg values.
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // This works as in the banner advice. For example, "upload_%s" with ["3"]
                        // becomes "upload_3".
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // Runs after the event step and receives the same value that this advice received.
        multiUploading_aroundBody160(swrve, value, point);
        return null;
    }

    /**
     * Same steps as mopubBannerImpressionAdvice, ending in nativeAdTappedBody and a null return.
     */
    private static final Object nativeAdTapped_aroundBody29$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint methodPoint) {
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        final Object[] args = methodPoint.getArgs();
        boolean error = false;
        List<String> array = new ArrayList<>();
        Map map = null;

        if(aparams != null) {
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            map_was = true;
                            // Only a Map argument is kept. A non-Map argument still sets map_was.
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                break;
                            }
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            String text = (String) args[i];
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // Too few values for the placeholders throws here, and the body below is
                        // then skipped.
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // Runs whether the event was sent, skipped because of a mix, or skipped because there was
        // no SwrveEvent.
        nativeAdTapped_aroundBody28(swrve, point);
        return null;
    }

    /**
     * Same steps as mopubBannerImpressionAdvice, ending in noClientIdBody and a null return.
     */
    private static final Object noClientId_aroundBody177$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint methodPoint) {
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        final Object[] args = methodPoint.getArgs();
        boolean error = false;
        List<String> array = new ArrayList<>();
        Map map = null;

        if(aparams != null) {
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            map_was = true;
                            // A non-Map argument under SwrveArgs is skipped, but it still blocks
                            // later SwrveArg values.
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                break;
                            }
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            String text = (String) args[i];
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // The values fill the %s slots in parameter order. A mismatch in count
                        // throws only when there are too few values.
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // Runs after the event step unless that step threw.
        noClientId_aroundBody176(swrve, point);
        return null;
    }

    /**
     * Same steps as mopubBannerImpressionAdvice, ending in notRegisteredPushTokenBody and a null
     * return.
     */
    private static final Object notRegisteredPushToken_aroundBody69$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        final Object[] args = methodPoint.getArgs();
        boolean error = false;
        List<String> array = new ArrayList<>();
        Map map = null;

        if(aparams != null) {
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            map_was = true;
                            // Only a Map is kept. If several parameters carry a Map, the last one
                            // overrides the earlier ones.
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                break;
                            }
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            String text = (String) args[i];
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // The formatted name replaces the raw name both for the log line and for
                        // the call below.
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // Runs whether or not an event was built.
        notRegisteredPushToken_aroundBody68(swrve, point);
        return null;
    }

    /**
     * Same steps as mopubBannerImpressionAdvice, ending in openExternalFromInAppBrowserClBody and
     * a null return.
     */
    private static final Object openExternalFromInAppBrowserCl_aroundBody233$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        final Method method = ((MethodSignature) methodPoint.getSignature()).getMethod();

        Annotation[] methodAnnotations = (method != null) ? method.getAnnotations() : null;
        Annotation[][] aparams = (method != null) ? method.getParameterAnnotations() : null;

        final Object[] args = methodPoint.getArgs();
        boolean error = false;
        List<String> array = new ArrayList<>();
        Map map = null;

        if(aparams != null) {
            boolean was = false;
            boolean map_was = false;
            for (int i = 0; i < aparams.length; i++) {
                Annotation[] annotations = aparams[i];
                for (Annotation a : annotations) {
                    if(a instanceof SwrveArgs) {
                        if(!was){
                            map_was = true;
                            if(args[i] instanceof Map) {
                                map = (Map) args[i];
                                break;
                            }
                            continue;
                        }
                    }else if(a instanceof SwrveArg){
                        if(!map_was){
                            // The cast throws for a non-String argument before any event is built.
                            String text = (String) args[i];
                            array.add(text);
                            was = true;
                            continue;
                        }
                    }else{
                        continue;
                    }
                    // SwrveArgs and SwrveArg are mixed in the same call
                    error = true;
                    break;
                }
                if(error){
                    if(VelvetroApplication.DEBUG){
                        Logger.d("SwrveAspect","Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        }
        if(!error && methodAnnotations != null) {
            for ( Annotation annotation : methodAnnotations) {
                if(annotation instanceof SwrveEvent){
                    String name = ((SwrveEvent) annotation).name();
                    // The map wins over any SwrveArg values, and the name is used unformatted.
                    if(map != null) {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 1 "+name + "(" + map + ")");
                        }
                        as.a(name,map);
                    } else if(array.size() > 0){
                        // The values fill the %s slots of the name in parameter order.
                        name = String.format(name, (String[]) array.toArray(new String[array.size()]));
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 2 "+name);
                        }
                        as.a(name);
                    } else {
                        if(VelvetroApplication.DEBUG){
                            Logger.d("SwrveAspect","Sent event 3 "+name);
                        }
                        as.a(name);
                    }
                    break;
                }
            }
        }
        // Runs after the event step. An exception thrown while building the event prevents it from
        // running.
        openExternalFromInAppBrowserCl_aroundBody232(swrve, point);
        return null;
    }

    /**
     * Swrve analytics event hooks. Each advice reads the {@link SwrveEvent} annotation of the
     * advised method and its {@link SwrveArgs} / {@link SwrveArg} parameters, sends the event,
     * then runs the original method body.
     */


    /**
     * Advice for openExternalFromInAppBrowserRandom. It builds and sends at most one Swrve event
     * from the advised method's annotations, then always runs the original body through
     * openExternalFromInAppBrowserRandom_aroundBody240. The original body runs even when no event
     * is sent, whether from a conflict, a missing method or a missing SwrveEvent. The return value
     * is always null.
     */
    private static final Object openExternalFromInAppBrowserRandom_aroundBody241$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        // The cast assumes the join point is a method execution or call. Any other signature kind
        // throws ClassCastException before the original body runs.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // A null method yields null annotations and null parameter annotations. No event is sent,
        // but the body still runs below.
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
        // Parameter annotations are indexed by position into this array. This relies on getArgs
        // returning one entry per declared parameter, in order.
        Object[] args = joinPoint.getArgs();
        // SwrveArg values are collected here in parameter order. They fill the format specifiers
        // of the event name later, so reordering parameters changes the sent name.
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            // The outer loop walks the parameters. The inner loop walks each parameter's
            // annotations. A break inside the inner loop only moves on to the next parameter. Only
            // the conflict check below leaves the outer loop.
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    // A SwrveArgs parameter is accepted only while no SwrveArg has been seen yet.
                    // If a SwrveArg came earlier, control falls through to the conflict flag.
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value, including null, does not become the map. It still
                            // sets hasArgsMap, so a later SwrveArg parameter is reported as a
                            // conflict. Without any SwrveArg, the event goes out under its bare
                            // name. With several Map-valued SwrveArgs parameters, the last one
                            // wins.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                // Skips any other annotations on this same parameter once its map
                                // is taken.
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        // Annotations other than the two Swrve ones are ignored.
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        // A SwrveArg is accepted only while no SwrveArgs has been seen. The two
                        // modes are mutually exclusive in either order.
                        if (!hasArgsMap) {
                            // The cast throws ClassCastException for a non-String argument, and no
                            // event or body call follows. A null argument is added as-is and later
                            // formats as "null".
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                // On a conflict, the loop stops with map possibly already set. The !conflict guard
                // below still blocks sending in that case.
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        // Without a conflict, the first SwrveEvent annotation on the method decides the event. Any
        // later SwrveEvent annotations are never reached because every branch breaks.
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    // Priority order is the map first, then positional SwrveArg values, then the
                    // bare name. Because of the mutual exclusion above, the map and the list are
                    // never both filled.
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            // The log lines are built only in debug builds. Appending the map
                            // calls its toString.
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // The event name is used as a format string. For example, a name
                        // "search_%s_%s" with values "cars" and "berlin" becomes
                        // "search_cars_berlin". Extra values beyond the specifiers are ignored.
                        // Fewer values than specifiers throws MissingFormatArgumentException, and
                        // the original body is then skipped. A literal percent sign in the name
                        // must be written as %%.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    // Reached when there is neither a map nor any SwrveArg value. This includes
                    // the case of a SwrveArgs parameter whose value was not a Map.
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The original body runs only after the event has been sent. Its result is not passed
        // back, so callers of the advised method get null.
        openExternalFromInAppBrowserRandom_aroundBody240(swrve, point);
        return null;
    }

    /**
     * Same event logic as openExternalFromInAppBrowserRandom_aroundBody241$advice, including the
     * conflict and priority rules. Afterwards it runs openExternalFromInAppBrowserYt_aroundBody236
     * and returns null.
     */
    private static final Object openExternalFromInAppBrowserYt_aroundBody237$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value still locks out SwrveArg parameters without
                            // providing a map.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!hasArgsMap) {
                            // ClassCastException for a non-String value aborts before the body
                            // call.
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // Format specifiers in the name must not outnumber the SwrveArg values, or
                        // the formatting throws.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The body runs even when no event was sent.
        openExternalFromInAppBrowserYt_aroundBody236(swrve, point);
        return null;
    }

    /**
     * Same event logic as openExternalFromInAppBrowserRandom_aroundBody241$advice. Afterwards it
     * runs openExternalFromInAppBrowser_aroundBody200 and returns null.
     */
    private static final Object openExternalFromInAppBrowser_aroundBody201$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value still locks out SwrveArg parameters without
                            // providing a map.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!hasArgsMap) {
                            // ClassCastException for a non-String value aborts before the body
                            // call.
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // Format specifiers in the name must not outnumber the SwrveArg values, or
                        // the formatting throws.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The body runs even when no event was sent.
        openExternalFromInAppBrowser_aroundBody200(swrve, point);
        return null;
    }

    /**
     * Same event logic as openExternalFromInAppBrowserRandom_aroundBody241$advice. Afterwards it
     * runs originaleAdImpression_aroundBody12 and returns null.
     */
    private static final Object originaleAdImpression_aroundBody13$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value still locks out SwrveArg parameters without
                            // providing a map.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!hasArgsMap) {
                            // ClassCastException for a non-String value aborts before the body
                            // call.
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // Format specifiers in the name must not outnumber the SwrveArg values, or
                        // the formatting throws.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The body runs even when no event was sent.
        originaleAdImpression_aroundBody12(swrve, point);
        return null;
    }

    /**
     * Same event logic as openExternalFromInAppBrowserRandom_aroundBody241$advice. Afterwards it
     * runs originaleAdTapped_aroundBody24 and returns null.
     */
    private static final Object originaleAdTapped_aroundBody25$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value still locks out SwrveArg parameters without
                            // providing a map.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!hasArgsMap) {
                            // ClassCastException for a non-String value aborts before the body
                            // call.
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // Format specifiers in the name must not outnumber the SwrveArg values, or
                        // the formatting throws.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The body runs even when no event was sent.
        originaleAdTapped_aroundBody24(swrve, point);
        return null;
    }

    /**
     * Same event logic as openExternalFromInAppBrowserRandom_aroundBody241$advice. Afterwards it
     * runs personalsCategoryTapped_aroundBody188 and returns null.
     */
    private static final Object personalsCategoryTapped_aroundBody189$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value still locks out SwrveArg parameters without
                            // providing a map.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!hasArgsMap) {
                            // ClassCastException for a non-String value aborts before the body
                            // call.
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // Format specifiers in the name must not outnumber the SwrveArg values, or
                        // the formatting throws.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The body runs even when no event was sent.
        personalsCategoryTapped_aroundBody188(swrve, point);
        return null;
    }

    /**
     * Same event logic as openExternalFromInAppBrowserRandom_aroundBody241$advice. Afterwards it
     * runs prohibitedTapped_aroundBody244 and returns null.
     */
    private static final Object prohibitedTapped_aroundBody245$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint joinPoint) {
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        List list = new ArrayList<>();
        Map map;
        boolean conflict;
        if (parameterAnnotations != null) {
            map = null;
            conflict = false;
            boolean hasArg = false;
            boolean hasArgsMap = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!hasArg) {
                            // A non-Map value still locks out SwrveArg parameters without
                            // providing a map.
                            if (args[paramIndex] instanceof Map) {
                                map = (Map) args[paramIndex];
                                hasArgsMap = true;
                                break;
                            }
                            hasArgsMap = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!hasArgsMap) {
                            // ClassCastException for a non-String value aborts before the body
                            // call.
                            list.add((String) args[paramIndex]);
                            hasArg = true;
                            continue;
                        }
                    }
                    // SwrveArgs and SwrveArg mixed in one method
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            map = null;
            conflict = false;
        }
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (map != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + map + ")");
                        }
                        SwrveSDK.event(eventName, map);
                        break;
                    }
                    if (list.size() > 0) {
                        // Format specifiers in the name must not outnumber the SwrveArg values, or
                        // the formatting throws.
                        String formattedName = String.format(eventName, (String[]) list.toArray(new String[list.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        SwrveSDK.event(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    SwrveSDK.event(eventName);
                    break;
                }
            }
        }
        // The body runs even when no event was sent.
        prohibitedTapped_aroundBody244(swrve, point);
        return null;
    }

    /**
     * Holds around-advice bodies that send a Swrve event for an annotated method and then run that
     * method's body.
     */


	@SuppressWarnings("rawtypes")
	private static final Object recallTapped_aroundBody249$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
			AroundClosure closure, JoinPoint joinPoint) {
		// If no method can be resolved, both annotation arrays stay null. No event is then sent,
		// but the body below still runs.
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			// Parameter annotations line up with args by position, so args[index] is the value of
			// the parameter being checked.
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						// A @SwrveArgs after any @SwrveArg drops to the conflict marker below.
						if (hasArg == 0) {
							// Only a Map value is kept. A non-Map or null value still counts as
							// @SwrveArgs, so a later @SwrveArg is a conflict, yet params stays
							// null.
							if (args[index] instanceof Map) {
								params = (Map) args[index];
								hasArgs = 1;
								// This break leaves only the inner loop, so later parameters are
								// still checked for a conflict.
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						// A @SwrveArg after any @SwrveArgs is a conflict.
						if (hasArgs == 0) {
							// The argument must be a String or null, or this cast throws. Values
							// are kept in parameter order because they fill the format
							// placeholders in that order.
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					// Reached only when @SwrveArg and @SwrveArgs are mixed on one method. The
					// event is then skipped, but the method body still runs.
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		// Only the first @SwrveEvent is used, because every branch below breaks out of the loop.
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					// A Map from @SwrveArgs wins over the name-only forms. The conflict rule means
					// a Map and @SwrveArg strings never both reach this point.
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						// The event name works as a format string. For example, "search.%s" with
						// args ["cars"] becomes "search.cars". Too few args for the placeholders
						// makes String.format throw.
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					// With no @SwrveArgs map and no @SwrveArg values, the event name is sent as it
					// stands.
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		// Runs after the event is sent, so a throw while sending stops the body from running.
		recallTapped_aroundBody248(swrve, point);
		// Returns null whatever the body does.
		return null;
	}

	@SuppressWarnings("rawtypes")
	private static final Object registeredPushToken_aroundBody65$advice(Swrve swrve, JoinPoint point,
			SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						if (hasArg == 0) {
							if (args[index] instanceof Map) {
								// Only a Map is kept. A non-Map @SwrveArgs value still blocks
								// later @SwrveArg values.
								params = (Map) args[index];
								hasArgs = 1;
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						if (hasArgs == 0) {
							// Must be a String or null, or this cast throws.
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						// Placeholders in the event name are filled in parameter order. For
						// example, "ad.%s" with ["42"] gives "ad.42".
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		// Runs even when the event was skipped.
		registeredPushToken_aroundBody64(swrve, point);
		return null;
	}

	@SuppressWarnings("rawtypes")
	private static final Object replyToAdWithTemplate_aroundBody121$advice(Swrve swrve, Map templateParams,
			JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						if (hasArg == 0) {
							if (args[index] instanceof Map) {
								// Map arguments count toward the event only when their parameter
								// carries @SwrveArgs.
								params = (Map) args[index];
								hasArgs = 1;
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						if (hasArgs == 0) {
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					// Mixing @SwrveArg and @SwrveArgs skips the event for this call only.
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		// The original arguments go to the body whether or not an event was sent.
		replyToAdWithTemplate_aroundBody120(swrve, templateParams, point);
		return null;
	}

	@SuppressWarnings("rawtypes")
	private static final Object replyToAd_aroundBody117$advice(Swrve swrve, Map parameters, JoinPoint point,
			SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						if (hasArg == 0) {
							if (args[index] instanceof Map) {
								// If more than one parameter carries @SwrveArgs with a Map, the
								// last one wins.
								params = (Map) args[index];
								hasArgs = 1;
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						if (hasArgs == 0) {
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		// Runs after the event, whatever the annotation outcome was.
		replyToAd_aroundBody116(swrve, parameters, point);
		return null;
	}

	@SuppressWarnings("rawtypes")
	private static final Object savedSearchAdded_aroundBody85$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
			AroundClosure closure, JoinPoint joinPoint) {
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						if (hasArg == 0) {
							if (args[index] instanceof Map) {
								params = (Map) args[index];
								hasArgs = 1;
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						if (hasArgs == 0) {
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						// A name with no placeholders and extra args still formats fine, because
						// String.format ignores the extra args.
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		savedSearchAdded_aroundBody84(swrve, point);
		return null;
	}

	@SuppressWarnings("rawtypes")
	private static final Object sentCanShowCampMessage_aroundBody1$advice(Swrve swrve, JoinPoint point,
			SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						if (hasArg == 0) {
							if (args[index] instanceof Map) {
								params = (Map) args[index];
								hasArgs = 1;
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						if (hasArgs == 0) {
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					// Only the first @SwrveEvent found in the method annotations is used.
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		sentCanShowCampMessage_aroundBody0(swrve, point);
		return null;
	}

	@SuppressWarnings("rawtypes")
	private static final Object sentSupportTicket_aroundBody105$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
			AroundClosure closure, JoinPoint joinPoint) {
		Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
		Annotation[] methodAnnotations;
		if (method != null) {
			methodAnnotations = method.getAnnotations();
		} else {
			methodAnnotations = null;
		}
		Annotation[][] parameterAnnotations;
		if (method != null) {
			parameterAnnotations = method.getParameterAnnotations();
		} else {
			parameterAnnotations = null;
		}
		Object[] args = joinPoint.getArgs();
		List<String> parms = new ArrayList<>();
		Map params;
		int conflict;
		// collect either @SwrveArg strings or one @SwrveArgs map, never both
		if (parameterAnnotations != null) {
			params = null;
			conflict = 0;
			int hasArg = 0;
			int hasArgs = 0;
			for (int index = 0; index < parameterAnnotations.length; index++) {
				for (Annotation annotation : parameterAnnotations[index]) {
					if (annotation instanceof SwrveArgs) {
						if (hasArg == 0) {
							if (args[index] instanceof Map) {
								params = (Map) args[index];
								hasArgs = 1;
								break;
							}
							hasArgs = 1;
							continue;
						}
					} else {
						if (!(annotation instanceof SwrveArg)) {
							continue;
						}
						if (hasArgs == 0) {
							// Must be a String or null, or this cast throws.
							parms.add((String) args[index]);
							hasArg = 1;
							continue;
						}
					}
					conflict = 1;
					break;
				}
				if (conflict != 0) {
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect",
								"Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
					}
					break;
				}
			}
		} else {
			params = null;
			conflict = 0;
		}
		if (conflict == 0 && methodAnnotations != null) {
			int length = methodAnnotations.length;
			for (int index = 0; index < length; index++) {
				Annotation annotation = methodAnnotations[index];
				if (annotation instanceof SwrveEvent) {
					String eventName = ((SwrveEvent) annotation).name();
					if (params != null) {
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + params + ")");
						}
						as.a(eventName, params);
						break;
					}
					if (parms.size() > 0) {
						String finalName = String.format(eventName, (Object[]) parms.toArray(new String[parms.size()]));
						if (VelvetroApplication.DEBUG) {
							Logger.d("SwrveAspect", "Sent event 2 " + finalName);
						}
						as.a(finalName);
						break;
					}
					if (VelvetroApplication.DEBUG) {
						Logger.d("SwrveAspect", "Sent event 3 " + eventName);
					}
					as.a(eventName);
					break;
				}
			}
		}
		// Runs even when no @SwrveEvent is present, since the event is just not sent then.
		sentSupportTicket_aroundBody104(swrve, point);
		return null;
	}


    // Sends the method's @SwrveEvent, filled from its @SwrveArgs map or its @SwrveArg strings.
    private static final Object signedIn_aroundBody101$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint joinPoint) {
        // The handling depends only on annotations read from the intercepted method's signature.
        // The method's own arguments supply only the values that fill the event.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        Annotation[] annotations;
        // A signature without a resolvable Method leaves both arrays null. The event is then
        // skipped, but the body at the end still runs.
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
        // The args array is indexed in step with parameterAnnotations. Parameter i's annotations
        // describe args[i].
        Object[] args = joinPoint.getArgs();
        // SwrveArg values are collected in declaration order. That order decides which %s in the
        // event name each value fills.
        List stringArgs = new ArrayList<>();
        Map argsMap;
        boolean conflict;
        // Only one style of argument binding is allowed per method, either one SwrveArgs map or
        // any number of SwrveArg strings. Mixing them sets conflict, and then nothing is sent.
        if (parameterAnnotations != null) {
            argsMap = null;
            conflict = false;
            boolean usedSwrveArg = false;
            boolean usedSwrveArgs = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    // A SwrveArgs seen after any SwrveArg drops through to the conflict branch
                    // below.
                    if (annotation instanceof SwrveArgs) {
                        if (!usedSwrveArg) {
                            // If the SwrveArgs parameter holds a non-Map or null, the flag is
                            // still set but argsMap stays null. A later SwrveArg then still counts
                            // as a conflict, and the event falls back to the bare name.
                            if (args[paramIndex] instanceof Map) {
                                argsMap = (Map) args[paramIndex];
                                usedSwrveArgs = true;
                                // This break leaves only this parameter's annotations. Later
                                // parameters are still scanned, so a SwrveArg further along is
                                // still caught as a conflict.
                                break;
                            }
                            usedSwrveArgs = true;
                            continue;
                        }
                    } else {
                        // Annotations of other types on a parameter are ignored.
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!usedSwrveArgs) {
                            // The cast throws ClassCastException when a SwrveArg parameter holds a
                            // non-String, before any event is sent. A null value is added as is,
                            // and String.format later renders it as "null".
                            stringArgs.add((String) args[paramIndex]);
                            usedSwrveArg = true;
                            continue;
                        }
                    }
                    // This point is reached only when a SwrveArgs follows a SwrveArg, or a
                    // SwrveArg follows a SwrveArgs.
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    // Scanning stops at the first conflict. The body still runs at the end; only
                    // the event is dropped.
                    break;
                }
            }
        } else {
            argsMap = null;
            conflict = false;
        }
        // Only the first SwrveEvent found is used. Each branch below breaks after one call, so at
        // most one event goes out per invocation.
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    // A map takes precedence. The name is used unformatted here, so a %s in it
                    // stays literal.
                    if (argsMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                        }
                        as.a(eventName, argsMap);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // The event name is used as a format pattern. For example, "browsed_%s_%s"
                        // with ["cars", "trucks"] gives "browsed_cars_trucks". Extra values are
                        // ignored. Too few throws MissingFormatArgumentException, and a literal
                        // percent sign in the name must be written as %%.
                        String formattedName = String.format(eventName, (String[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    // With no SwrveArgs map and no SwrveArg values, the name goes unchanged to the
                    // one-argument call.
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The intercepted body runs after the event handling, never before. It runs on every path,
        // including a conflict and a missing method. The return is null because the advised method
        // returns void.
        signedIn_aroundBody100(swrve, point);
        return null;
    }

    // Sends the method's @SwrveEvent, filled from its @SwrveArgs map or its @SwrveArg strings.
    private static final Object startedPosting_aroundBody109$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint joinPoint) {
        // Same handling as the signedIn advice. Only the body called at the end differs.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        List stringArgs = new ArrayList<>();
        Map argsMap;
        boolean conflict;
        if (parameterAnnotations != null) {
            argsMap = null;
            conflict = false;
            boolean usedSwrveArg = false;
            boolean usedSwrveArgs = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!usedSwrveArg) {
                            // A non-Map or null value still marks SwrveArgs as used, so a later
                            // SwrveArg is a conflict and the bare name is used.
                            if (args[paramIndex] instanceof Map) {
                                argsMap = (Map) args[paramIndex];
                                usedSwrveArgs = true;
                                break;
                            }
                            usedSwrveArgs = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!usedSwrveArgs) {
                            // A non-String value throws ClassCastException here. A null value is
                            // formatted as "null".
                            stringArgs.add((String) args[paramIndex]);
                            usedSwrveArg = true;
                            continue;
                        }
                    }
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsMap = null;
            conflict = false;
        }
        // Only the first SwrveEvent is used, and at most one call is made.
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (argsMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                        }
                        as.a(eventName, argsMap);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // The name is a format pattern. For example, "x_%s" with ["a"] gives
                        // "x_a". Too few values throws MissingFormatArgumentException.
                        String formattedName = String.format(eventName, (String[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The body runs after the event handling on every path, including a conflict.
        startedPosting_aroundBody108(swrve, point);
        return null;
    }

    // Sends the method's @SwrveEvent, filled from its @SwrveArgs map or its @SwrveArg strings.
    private static final Object viewOriginalAdInApp_aroundBody209$advice(Swrve swrve, JoinPoint point,
            SwrveAspect aspect, AroundClosure closure, JoinPoint joinPoint) {
        // Same handling as the signedIn advice. Only the body called at the end differs.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        List stringArgs = new ArrayList<>();
        Map argsMap;
        boolean conflict;
        if (parameterAnnotations != null) {
            argsMap = null;
            conflict = false;
            boolean usedSwrveArg = false;
            boolean usedSwrveArgs = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!usedSwrveArg) {
                            // A non-Map or null value still marks SwrveArgs as used, so a later
                            // SwrveArg is a conflict and the bare name is used.
                            if (args[paramIndex] instanceof Map) {
                                argsMap = (Map) args[paramIndex];
                                usedSwrveArgs = true;
                                break;
                            }
                            usedSwrveArgs = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!usedSwrveArgs) {
                            // A non-String value throws ClassCastException here. A null value is
                            // formatted as "null".
                            stringArgs.add((String) args[paramIndex]);
                            usedSwrveArg = true;
                            continue;
                        }
                    }
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsMap = null;
            conflict = false;
        }
        // Only the first SwrveEvent is used, and at most one call is made.
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (argsMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                        }
                        as.a(eventName, argsMap);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // The name is a format pattern. For example, "x_%s" with ["a"] gives
                        // "x_a". Too few values throws MissingFormatArgumentException.
                        String formattedName = String.format(eventName, (String[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The body runs after the event handling on every path, including a conflict.
        viewOriginalAdInApp_aroundBody208(swrve, point);
        return null;
    }

    // Sends the method's @SwrveEvent, filled from its @SwrveArgs map or its @SwrveArg strings.
    private static final Object viewOriginalAd_aroundBody205$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint joinPoint) {
        // Same handling as the signedIn advice. Only the body called at the end differs.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        List stringArgs = new ArrayList<>();
        Map argsMap;
        boolean conflict;
        if (parameterAnnotations != null) {
            argsMap = null;
            conflict = false;
            boolean usedSwrveArg = false;
            boolean usedSwrveArgs = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!usedSwrveArg) {
                            // A non-Map or null value still marks SwrveArgs as used, so a later
                            // SwrveArg is a conflict and the bare name is used.
                            if (args[paramIndex] instanceof Map) {
                                argsMap = (Map) args[paramIndex];
                                usedSwrveArgs = true;
                                break;
                            }
                            usedSwrveArgs = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!usedSwrveArgs) {
                            // A non-String value throws ClassCastException here. A null value is
                            // formatted as "null".
                            stringArgs.add((String) args[paramIndex]);
                            usedSwrveArg = true;
                            continue;
                        }
                    }
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsMap = null;
            conflict = false;
        }
        // Only the first SwrveEvent is used, and at most one call is made.
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (argsMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                        }
                        as.a(eventName, argsMap);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // The name is a format pattern. For example, "x_%s" with ["a"] gives
                        // "x_a". Too few values throws MissingFormatArgumentException.
                        String formattedName = String.format(eventName, (String[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The body runs after the event handling on every path, including a conflict.
        viewOriginalAd_aroundBody204(swrve, point);
        return null;
    }

    // Sends the method's @SwrveEvent, filled from its @SwrveArgs map or its @SwrveArg strings.
    private static final Object viewedPosting_aroundBody61$advice(Swrve swrve, JoinPoint point, SwrveAspect aspect,
            AroundClosure closure, JoinPoint joinPoint) {
        // Same handling as the signedIn advice. Only the body called at the end differs.
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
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
        Object[] args = joinPoint.getArgs();
        List stringArgs = new ArrayList<>();
        Map argsMap;
        boolean conflict;
        if (parameterAnnotations != null) {
            argsMap = null;
            conflict = false;
            boolean usedSwrveArg = false;
            boolean usedSwrveArgs = false;
            for (int paramIndex = 0; paramIndex < parameterAnnotations.length; paramIndex++) {
                for (Annotation annotation : parameterAnnotations[paramIndex]) {
                    if (annotation instanceof SwrveArgs) {
                        if (!usedSwrveArg) {
                            // A non-Map or null value still marks SwrveArgs as used, so a later
                            // SwrveArg is a conflict and the bare name is used.
                            if (args[paramIndex] instanceof Map) {
                                argsMap = (Map) args[paramIndex];
                                usedSwrveArgs = true;
                                break;
                            }
                            usedSwrveArgs = true;
                            continue;
                        }
                    } else {
                        if (!(annotation instanceof SwrveArg)) {
                            continue;
                        }
                        if (!usedSwrveArgs) {
                            // A non-String value throws ClassCastException here. A null value is
                            // formatted as "null".
                            stringArgs.add((String) args[paramIndex]);
                            usedSwrveArg = true;
                            continue;
                        }
                    }
                    conflict = true;
                    break;
                }
                if (conflict) {
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect",
                                "Event is not sent. Please make sure that you are not using both of SwrveArgs and SwrveArg annotations in same method call.");
                    }
                    break;
                }
            }
        } else {
            argsMap = null;
            conflict = false;
        }
        // Only the first SwrveEvent is used, and at most one call is made.
        if (!conflict && annotations != null) {
            int length = annotations.length;
            for (int index = 0; index < length; index++) {
                Annotation annotation = annotations[index];
                if (annotation instanceof SwrveEvent) {
                    String eventName = ((SwrveEvent) annotation).name();
                    if (argsMap != null) {
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 1 " + eventName + "(" + argsMap + ")");
                        }
                        as.a(eventName, argsMap);
                        break;
                    }
                    if (stringArgs.size() > 0) {
                        // The name is a format pattern. For example, "x_%s" with ["a"] gives
                        // "x_a". Too few values throws MissingFormatArgumentException.
                        String formattedName = String.format(eventName, (String[]) stringArgs.toArray(new String[stringArgs.size()]));
                        if (VelvetroApplication.DEBUG) {
                            Logger.d("SwrveAspect", "Sent event 2 " + formattedName);
                        }
                        as.a(formattedName);
                        break;
                    }
                    if (VelvetroApplication.DEBUG) {
                        Logger.d("SwrveAspect", "Sent event 3 " + eventName);
                    }
                    as.a(eventName);
                    break;
                }
            }
        }
        // The body runs after the event handling on every path, including a conflict.
        viewedPosting_aroundBody60(swrve, point);
        return null;
    }

    private static final void adBlockerFound_aroundBody180(Swrve swrve, JoinPoint point) {}

    private static final void adBlockerNotFound_aroundBody184(Swrve swrve, JoinPoint point) {}

    private static final void adDetailsLinkOpened_aroundBody172(Swrve swrve, JoinPoint point) {}

    private static final void adFailed_aroundBody152(Swrve swrve, JoinPoint point) {}

    private static final void adFailed_aroundBody156(Swrve swrve, String value, JoinPoint point) {}

    private static final void adLoaded_aroundBody144(Swrve swrve, JoinPoint point) {}

    private static final void adLoaded_aroundBody148(Swrve swrve, String value, JoinPoint point) {}

    private static final void adRequested_aroundBody136(Swrve swrve, JoinPoint point) {}

    private static final void adRequested_aroundBody140(Swrve swrve, String value, JoinPoint point) {}

    private static final void autolocationDetected_aroundBody72(Swrve swrve, Map params, JoinPoint point) {}

    private static final void bannerAdTapped_aroundBody20(Swrve swrve, JoinPoint point) {}

    private static final void browsedCatSubcat_aroundBody48(Swrve swrve, String category, String subcategory, JoinPoint point) {}

    private static final void browsedCat_aroundBody44(Swrve swrve, String category, JoinPoint point) {}

    private static final void completedPosting_aroundBody112(Swrve swrve, JoinPoint point) {}

    private static final void didSearchInCatSubcat_aroundBody36(Swrve swrve, String category, String subcategory, JoinPoint point) {}

    private static final void didSearchInCat_aroundBody32(Swrve swrve, String category, JoinPoint point) {}

    private static final void didSearchWithFilters_aroundBody40(Swrve swrve, JoinPoint point) {}

    private static final void emailShareState_aroundBody168(Swrve swrve, String value, JoinPoint point) {}

    private static final void enabledSearchAgent3Daily_aroundBody92(Swrve swrve, JoinPoint point) {}

    private static final void enabledSearchAgentDaily_aroundBody88(Swrve swrve, JoinPoint point) {}

    private static final void enabledSearchAgentHourly_aroundBody96(Swrve swrve, JoinPoint point) {}

    private static final void engagedWithCatSubcat_aroundBody56(Swrve swrve, String category, String subcategory, JoinPoint point) {}

    private static final void engagedWithCat_aroundBody52(Swrve swrve, String category, JoinPoint point) {}

    private static final void event_aroundBody4(Swrve swrve, String eventName, JoinPoint point) {}

    private static final void favoriteAdded_aroundBody76(Swrve swrve, JoinPoint point) {}

    private static final void favoriteRemoved_aroundBody80(Swrve swrve, JoinPoint point) {}

    private static final void galleryOpened_aroundBody252(Swrve swrve, JoinPoint point) {}

    private static final void hasIntercontinentalLocs_aroundBody192(Swrve swrve, JoinPoint point) {}

    private static final void imageRemovalThrough_aroundBody164(Swrve swrve, String value, JoinPoint point) {}

    private static final void inAppBrowserOpenedForBrokenHost_aroundBody228(Swrve swrve, JoinPoint point) {}

    private static final void inAppBrowserOpenedForBrokenUrl_aroundBody224(Swrve swrve, JoinPoint point) {}

    private static final void inAppBrowserOpenedForClUrl_aroundBody212(Swrve swrve, JoinPoint point) {}

    private static final void inAppBrowserOpenedForRandomUrl_aroundBody220(Swrve swrve, JoinPoint point) {}

    private static final void inAppBrowserOpenedForYtUrl_aroundBody216(Swrve swrve, JoinPoint point) {}

    private static final void inAppBrowserOpened_aroundBody196(Swrve swrve, JoinPoint point) {}

    private static final void ipBlockedErr_aroundBody132(Swrve swrve, JoinPoint point) {}

    private static final void ipBlockedWeb_aroundBody128(Swrve swrve, JoinPoint point) {}

    private static final void ipBlocked_aroundBody124(Swrve swrve, JoinPoint point) {}

    private static final void mopubBannerImpression_aroundBody8(Swrve swrve, JoinPoint point) {}

    private static final void mopubNativeImpression_aroundBody16(Swrve swrve, JoinPoint point) {}

    private static final void multiUploading_aroundBody160(Swrve swrve, String value, JoinPoint point) {}

    private static final void nativeAdTapped_aroundBody28(Swrve swrve, JoinPoint point) {}

    private static final void noClientId_aroundBody176(Swrve swrve, JoinPoint point) {}

    private static final void notRegisteredPushToken_aroundBody68(Swrve swrve, JoinPoint point) {}

    private static final void openExternalFromInAppBrowserCl_aroundBody232(Swrve swrve, JoinPoint point) {}

    private static final void openExternalFromInAppBrowserRandom_aroundBody240(Swrve swrve, JoinPoint point) {}

    private static final void openExternalFromInAppBrowserYt_aroundBody236(Swrve swrve, JoinPoint point) {}

    private static final void openExternalFromInAppBrowser_aroundBody200(Swrve swrve, JoinPoint point) {}

    private static final void originaleAdImpression_aroundBody12(Swrve swrve, JoinPoint point) {}

    private static final void originaleAdTapped_aroundBody24(Swrve swrve, JoinPoint point) {}

    private static final void personalsCategoryTapped_aroundBody188(Swrve swrve, JoinPoint point) {}

    private static final void prohibitedTapped_aroundBody244(Swrve swrve, JoinPoint point) {}

    private static final void recallTapped_aroundBody248(Swrve swrve, JoinPoint point) {}

    private static final void registeredPushToken_aroundBody64(Swrve swrve, JoinPoint point) {}

    private static final void replyToAdWithTemplate_aroundBody120(Swrve swrve, Map params, JoinPoint point) {}

    private static final void replyToAd_aroundBody116(Swrve swrve, Map params, JoinPoint point) {}

    private static final void savedSearchAdded_aroundBody84(Swrve swrve, JoinPoint point) {}

    private static final void sentCanShowCampMessage_aroundBody0(Swrve swrve, JoinPoint point) {}

    private static final void sentSupportTicket_aroundBody104(Swrve swrve, JoinPoint point) {}

    /**
     * These bodies are empty, so the event handling in the advice is the only work done. A body
     * added here would run after the event is handled, not before.
     */
    private static final void signedIn_aroundBody100(Swrve swrve, JoinPoint point) {}

    private static final void startedPosting_aroundBody108(Swrve swrve, JoinPoint point) {}

    private static final void viewOriginalAdInApp_aroundBody208(Swrve swrve, JoinPoint point) {}

    private static final void viewOriginalAd_aroundBody204(Swrve swrve, JoinPoint point) {}

    private static final void viewedPosting_aroundBody60(Swrve swrve, JoinPoint point) {}
    private static final Object favoriteAdded_aroundBody77$advice(final Swrve swrve, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                favoriteAdded_aroundBody76(swrve, point);
                return null;
            }
        }, methodPoint);
    }

    private static final Object favoriteRemoved_aroundBody81$advice(final Swrve swrve, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                favoriteRemoved_aroundBody80(swrve, point);
                return null;
            }
        }, methodPoint);
    }

    private static final Object galleryOpened_aroundBody253$advice(final Swrve swrve, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                galleryOpened_aroundBody252(swrve, point);
                return null;
            }
        }, methodPoint);
    }

    private static final Object hasIntercontinentalLocs_aroundBody193$advice(final Swrve swrve, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                hasIntercontinentalLocs_aroundBody192(swrve, point);
                return null;
            }
        }, methodPoint);
    }

    private static final Object imageRemovalThrough_aroundBody165$advice(final Swrve swrve, final String p0, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                imageRemovalThrough_aroundBody164(swrve, p0, point);
                return null;
            }
        }, methodPoint);
    }

    private static final Object inAppBrowserOpenedForBrokenHost_aroundBody229$advice(final Swrve swrve, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                inAppBrowserOpenedForBrokenHost_aroundBody228(swrve, point);
                return null;
            }
        }, methodPoint);
    }

    private static final Object inAppBrowserOpenedForBrokenUrl_aroundBody225$advice(final Swrve swrve, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                inAppBrowserOpenedForBrokenUrl_aroundBody224(swrve, point);
                return null;
            }
        }, methodPoint);
    }

    private static final Object inAppBrowserOpenedForClUrl_aroundBody213$advice(final Swrve swrve, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                inAppBrowserOpenedForClUrl_aroundBody212(swrve, point);
                return null;
            }
        }, methodPoint);
    }

    private static final Object inAppBrowserOpenedForRandomUrl_aroundBody221$advice(final Swrve swrve, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                inAppBrowserOpenedForRandomUrl_aroundBody220(swrve, point);
                return null;
            }
        }, methodPoint);
    }

    private static final Object inAppBrowserOpenedForYtUrl_aroundBody217$advice(final Swrve swrve, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                inAppBrowserOpenedForYtUrl_aroundBody216(swrve, point);
                return null;
            }
        }, methodPoint);
    }

    private static final Object inAppBrowserOpened_aroundBody197$advice(final Swrve swrve, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                inAppBrowserOpened_aroundBody196(swrve, point);
                return null;
            }
        }, methodPoint);
    }

    private static final Object ipBlockedErr_aroundBody133$advice(final Swrve swrve, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                ipBlockedErr_aroundBody132(swrve, point);
                return null;
            }
        }, methodPoint);
    }

    private static final Object ipBlockedWeb_aroundBody129$advice(final Swrve swrve, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                ipBlockedWeb_aroundBody128(swrve, point);
                return null;
            }
        }, methodPoint);
    }

    private static final Object ipBlocked_aroundBody125$advice(final Swrve swrve, final JoinPoint point, SwrveAspect aspect, AroundClosure closure, JoinPoint methodPoint) {
        return aspect.ajc$around$com_velvetro_aspects_services_SwrveAspect$9$56d6999c(new AroundClosure() {
            public Object run(Object[] state) {
                ipBlocked_aroundBody124(swrve, point);
                return null;
            }
        }, methodPoint);
    }

}
