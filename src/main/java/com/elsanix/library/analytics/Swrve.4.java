package com.elsanix.library.analytics;

import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.SwrveArg;
import com.velvetro.aspects.annotations.analytics.SwrveArgs;
import com.velvetro.aspects.annotations.analytics.SwrveEvent;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

/**
 * Swrve analytics events. Each event method is routed through the
 * SkipExceptionsAspect advice, which runs the event body and prints and
 * swallows any exception it throws.
 */
public final class Swrve {
    /**
     * Each static part describes one event method's join point and is reused for every call of
     * that method. The fields are not final, and nothing shown assigns them; if one stays null,
     * the join point built from it carries no signature information.
     */
    private static JoinPoint.StaticPart sentCanShowCampMessageJoinPoint;
    private static JoinPoint.StaticPart viewedPostingJoinPoint;
    private static JoinPoint.StaticPart registeredPushTokenJoinPoint;
    private static JoinPoint.StaticPart notRegisteredPushTokenJoinPoint;
    private static JoinPoint.StaticPart sentSupportTicketJoinPoint;
    private static JoinPoint.StaticPart mopubBannerImpressionJoinPoint;
    private static JoinPoint.StaticPart mopubNativeImpressionJoinPoint;
    private static JoinPoint.StaticPart originaleAdImpressionJoinPoint;
    private static JoinPoint.StaticPart originaleAdTappedJoinPoint;
    private static JoinPoint.StaticPart nativeAdTappedJoinPoint;
    private static JoinPoint.StaticPart savedSearchAddedJoinPoint;
    private static JoinPoint.StaticPart signedInJoinPoint;
    private static JoinPoint.StaticPart startedPostingJoinPoint;
    private static JoinPoint.StaticPart replyToAdJoinPoint;
    private static JoinPoint.StaticPart replyToAdWithTemplateJoinPoint;
    private static JoinPoint.StaticPart ipBlockedJoinPoint;
    private static JoinPoint.StaticPart ipBlockedWebJoinPoint;
    private static JoinPoint.StaticPart ipBlockedErrJoinPoint;
    private static JoinPoint.StaticPart multiUploadingJoinPoint;
    private static JoinPoint.StaticPart noClientIdJoinPoint;
    private static JoinPoint.StaticPart personalsCategoryTappedJoinPoint;
    private static JoinPoint.StaticPart openExternalFromInAppBrowserJoinPoint;
    private static JoinPoint.StaticPart viewOriginalAdJoinPoint;
    private static JoinPoint.StaticPart viewOriginalAdInAppJoinPoint;
    private static JoinPoint.StaticPart inAppBrowserOpenedForYtUrlJoinPoint;
    private static JoinPoint.StaticPart openExternalFromInAppBrowserClJoinPoint;
    private static JoinPoint.StaticPart openExternalFromInAppBrowserYtJoinPoint;
    private static JoinPoint.StaticPart openExternalFromInAppBrowserRandomJoinPoint;
    private static JoinPoint.StaticPart prohibitedTappedJoinPoint;
    private static JoinPoint.StaticPart recallTappedJoinPoint;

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
                Factory.makeJP(inAppBrowserOpenedForYtUrlJoinPoint, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "IP blocked api")
    public void ipBlocked() {
        ipBlocked_aroundBody127$advice(this, Factory.makeJP(ipBlockedJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "IP blocked err")
    public void ipBlockedErr() {
        ipBlockedErr_aroundBody135$advice(this, Factory.makeJP(ipBlockedErrJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "IP blocked web")
    public void ipBlockedWeb() {
        ipBlockedWeb_aroundBody131$advice(this, Factory.makeJP(ipBlockedWebJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "mopub banner impression")
    public void mopubBannerImpression() {
        mopubBannerImpression_aroundBody11$advice(this, Factory.makeJP(mopubBannerImpressionJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "mopub native impression")
    public void mopubNativeImpression() {
        mopubNativeImpression_aroundBody19$advice(this, Factory.makeJP(mopubNativeImpressionJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Multi-Uploading %1$s")
    public void multiUploading(@SwrveArg String value) {
        // The string is passed twice: once to the body and once in the join point's argument list.
        // The advice reads it through the join point when it fills the %1$s placeholder of the
        // event name. A null value is passed through unchanged, and whatever the body does with
        // it, any Exception is swallowed by the advice.
        multiUploading_aroundBody163$advice(this, value, Factory.makeJP(multiUploadingJoinPoint, this, this, value),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Native ad tapped")
    public void nativeAdTapped() {
        nativeAdTapped_aroundBody31$advice(this, Factory.makeJP(nativeAdTappedJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "No client id")
    public void noClientId() {
        noClientId_aroundBody179$advice(this, Factory.makeJP(noClientIdJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * This event is named for an empty registration token, while registeredPushToken reports the
     * successful case. Callers pick which one to fire; this class does not check the token itself.
     */
    @ASkipExceptions
    @SwrveEvent(name = "Empty registration push token")
    public void notRegisteredPushToken() {
        notRegisteredPushToken_aroundBody71$advice(this, Factory.makeJP(notRegisteredPushTokenJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Open external from in-app browser")
    public void openExternalFromInAppBrowser() {
        openExternalFromInAppBrowser_aroundBody203$advice(this,
                Factory.makeJP(openExternalFromInAppBrowserJoinPoint, this, this), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Open external from in-app browser cl")
    public void openExternalFromInAppBrowserCl() {
        openExternalFromInAppBrowserCl_aroundBody235$advice(this,
                Factory.makeJP(openExternalFromInAppBrowserClJoinPoint, this, this), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Open external from in-app browser random")
    public void openExternalFromInAppBrowserRandom() {
        openExternalFromInAppBrowserRandom_aroundBody243$advice(this,
                Factory.makeJP(openExternalFromInAppBrowserRandomJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Open external from in-app browser yt")
    public void openExternalFromInAppBrowserYt() {
        openExternalFromInAppBrowserYt_aroundBody239$advice(this,
                Factory.makeJP(openExternalFromInAppBrowserYtJoinPoint, this, this), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Originale ad impression")
    public void originaleAdImpression() {
        originaleAdImpression_aroundBody15$advice(this, Factory.makeJP(originaleAdImpressionJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Originale ad tapped")
    public void originaleAdTapped() {
        originaleAdTapped_aroundBody27$advice(this, Factory.makeJP(originaleAdTappedJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Personals category tapped")
    public void personalsCategoryTapped() {
        personalsCategoryTapped_aroundBody191$advice(this,
                Factory.makeJP(personalsCategoryTappedJoinPoint, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Prohibited tapped")
    public void prohibitedTapped() {
        prohibitedTapped_aroundBody247$advice(this, Factory.makeJP(prohibitedTappedJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Recall tapped")
    public void recallTapped() {
        recallTapped_aroundBody251$advice(this, Factory.makeJP(recallTappedJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Registered push token")
    public void registeredPushToken() {
        registeredPushToken_aroundBody67$advice(this, Factory.makeJP(registeredPushTokenJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Tap reply")
    public void replyToAd(@SwrveArgs Map<String, String> args) {
        // The map is handed to the body and also recorded in the join point, without being copied
        // here. Changes the caller makes to the map after this call are not guarded against by
        // this method. A null map reaches the body as null, and any resulting Exception is printed
        // and swallowed.
        replyToAd_aroundBody119$advice(this, args, Factory.makeJP(replyToAdJoinPoint, this, this, args),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Tap reply with template")
    public void replyToAdWithTemplate(@SwrveArgs Map<String, String> args) {
        // Same routing as replyToAd. The only difference is the event name, so the two events are
        // told apart by name, not by their arguments.
        replyToAdWithTemplate_aroundBody123$advice(this, args,
                Factory.makeJP(replyToAdWithTemplateJoinPoint, this, this, args), SkipExceptionsAspect.aspectOf(),
                null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Saved search added")
    public void savedSearchAdded() {
        savedSearchAdded_aroundBody87$advice(this, Factory.makeJP(savedSearchAddedJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Can show campaign message")
    public void sentCanShowCampMessage() {
        // Like every event method here, this one returns normally even when sending the event
        // fails inside the body.
        sentCanShowCampMessage_aroundBody3$advice(this, Factory.makeJP(sentCanShowCampMessageJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Sent support ticket")
    public void sentSupportTicket() {
        sentSupportTicket_aroundBody107$advice(this, Factory.makeJP(sentSupportTicketJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Signed in")
    public void signedIn() {
        signedIn_aroundBody103$advice(this, Factory.makeJP(signedInJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Started a posting")
    public void startedPosting() {
        startedPosting_aroundBody111$advice(this, Factory.makeJP(startedPostingJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "View original ad")
    public void viewOriginalAd() {
        viewOriginalAd_aroundBody207$advice(this, Factory.makeJP(viewOriginalAdJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "View original ad in-app")
    public void viewOriginalAdInApp() {
        viewOriginalAdInApp_aroundBody211$advice(this, Factory.makeJP(viewOriginalAdInAppJoinPoint, this, this),
                SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions
    @SwrveEvent(name = "Viewed posting")
    public void viewedPosting() {
        viewedPosting_aroundBody63$advice(this, Factory.makeJP(viewedPostingJoinPoint, this, this),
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
}
