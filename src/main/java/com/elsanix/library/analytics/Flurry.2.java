package com.elsanix.library.analytics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Each event method of this class has a matching static join point part below, which describes
 * that method's execution to any advice applied to it.
 */
public final class Flurry implements CommonAnalyticsEvents {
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
}
