package com.elsanix.library.analytics;

import com.velvetro.aspects.services.SwrveAspect;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Contains SWRVE-specific events
 */
public final class Swrve {
    /**
     * Each static part stays null until ajc$preClinit assigns it. The numeric suffix is the index
     * of the advised method, not the order of declaration, so ajc$tjp_10 follows ajc$tjp_1 here
     * only because of name sorting.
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
}
