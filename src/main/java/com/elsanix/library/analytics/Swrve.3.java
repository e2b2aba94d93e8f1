package com.elsanix.library.analytics;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.SwrveArg;
import com.velvetro.aspects.annotations.analytics.SwrveArgs;
import com.velvetro.aspects.annotations.analytics.SwrveEvent;
import com.velvetro.aspects.services.SwrveAspect;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class Swrve {
    /**
     * Each static part identifies one advised method and is passed to Factory.makeJP. Every public
     * method must use its own field, or the aspects will see the wrong method signature and
     * annotations.
     */
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_1;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_10;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_11;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_12;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_13;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_14;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_18;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_19;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_20;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_22;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_23;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_24;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_28;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_34;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_35;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_36;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_37;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_38;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_39;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_41;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_42;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_43;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_45;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_46;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_48;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_49;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_5;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_53;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_55;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_56;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_57;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_63;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_8;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_9;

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
        bannerAdTapped_aroundBody23$advice(this, Factory.makeJP(ajc$tjp_5, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "%1$s")
    @ASkipExceptions
    public void event(@SwrveArg String event) {
        // The argument is placed in the join point after this and this, so the aspects can read it
        // as argument 0.
        event_aroundBody7$advice(this, event, Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) event), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The query fills %1$s. For example, "Cars" yields "Did search in Cars".
     */
    @SwrveEvent(name = "Did search in %1$s")
    @ASkipExceptions
    public void didSearchInCat(@SwrveArg String query) {
        didSearchInCat_aroundBody35$advice(this, query, Factory.makeJP(ajc$tjp_8, (Object) this, (Object) this, (Object) query), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Did search in %1$s %2$s")
    @ASkipExceptions
    public void didSearchInCatSubcat(@SwrveArg String query, @SwrveArg String query2) {
        // Both arguments are passed to makeJP in declaration order, which must match %1$s and
        // %2$s.
        didSearchInCatSubcat_aroundBody39$advice(this, query, query2, Factory.makeJP(ajc$tjp_9, (Object) this, (Object) this, (Object) query, (Object) query2), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Did search with filters")
    @ASkipExceptions
    public void didSearchWithFilters() {
        didSearchWithFilters_aroundBody43$advice(this, Factory.makeJP(ajc$tjp_10, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * cat fills %1$s. For example, "Jobs" yields "Browsed Jobs".
     */
    @SwrveEvent(name = "Browsed %1$s")
    @ASkipExceptions
    public void browsedCat(@SwrveArg String cat) {
        browsedCat_aroundBody47$advice(this, cat, Factory.makeJP(ajc$tjp_11, (Object) this, (Object) this, (Object) cat), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * ("Jobs", "IT") yields "Browsed Jobs IT". The category must come first to match %1$s.
     */
    @SwrveEvent(name = "Browsed %1$s %2$s")
    @ASkipExceptions
    public void browsedCatSubcat(@SwrveArg String cat, @SwrveArg String subcat) {
        browsedCatSubcat_aroundBody51$advice(this, cat, subcat, Factory.makeJP(ajc$tjp_12, (Object) this, (Object) this, (Object) cat, (Object) subcat), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * cat fills %1$s, giving "Engaged with <cat>".
     */
    @SwrveEvent(name = "Engaged with %1$s")
    @ASkipExceptions
    public void engagedWithCat(@SwrveArg String cat) {
        engagedWithCat_aroundBody55$advice(this, cat, Factory.makeJP(ajc$tjp_13, (Object) this, (Object) this, (Object) cat), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The same positional rule as browsedCatSubcat, giving "Engaged with <cat> <subcat>".
     */
    @SwrveEvent(name = "Engaged with %1$s %2$s")
    @ASkipExceptions
    public void engagedWithCatSubcat(@SwrveArg String cat, @SwrveArg String subcat) {
        engagedWithCatSubcat_aroundBody59$advice(this, cat, subcat, Factory.makeJP(ajc$tjp_14, (Object) this, (Object) this, (Object) cat, (Object) subcat), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Auto-location detected")
    @ASkipExceptions
    public void autolocationDetected(@SwrveArgs Map<String, String> data) {
        autolocationDetected_aroundBody75$advice(this, data, Factory.makeJP(ajc$tjp_18, (Object) this, (Object) this, (Object) data), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Favourite added")
    @ASkipExceptions
    public void favoriteAdded() {
        favoriteAdded_aroundBody79$advice(this, Factory.makeJP(ajc$tjp_19, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Favourite removed")
    @ASkipExceptions
    public void favoriteRemoved() {
        favoriteRemoved_aroundBody83$advice(this, Factory.makeJP(ajc$tjp_20, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Enabled search agent (daily)")
    @ASkipExceptions
    public void enabledSearchAgentDaily() {
        enabledSearchAgentDaily_aroundBody91$advice(this, Factory.makeJP(ajc$tjp_22, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The name text is literal. The "3 x" is part of the event name and is not a format
     * placeholder.
     */
    @SwrveEvent(name = "Enabled search agent (3 x daily)")
    @ASkipExceptions
    public void enabledSearchAgent3Daily() {
        enabledSearchAgent3Daily_aroundBody95$advice(this, Factory.makeJP(ajc$tjp_23, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Enabled search agent (hourly)")
    @ASkipExceptions
    public void enabledSearchAgentHourly() {
        enabledSearchAgentHourly_aroundBody99$advice(this, Factory.makeJP(ajc$tjp_24, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Completed a posting")
    @ASkipExceptions
    public void completedPosting() {
        completedPosting_aroundBody115$advice(this, Factory.makeJP(ajc$tjp_28, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The overload without arguments records the plain name. The String overload below uses a
     * separate static part so the aspects can tell the two apart.
     */
    @SwrveEvent(name = "Ad requested")
    @ASkipExceptions
    public void adRequested() {
        adRequested_aroundBody139$advice(this, Factory.makeJP(ajc$tjp_34, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * blockId fills %1$s. For example, "top" yields "Ad requested top". This is a different event
     * name from the plain "Ad requested".
     */
    @SwrveEvent(name = "Ad requested %1$s")
    @ASkipExceptions
    public void adRequested(@SwrveArg String blockId) {
        adRequested_aroundBody143$advice(this, blockId, Factory.makeJP(ajc$tjp_35, (Object) this, (Object) this, (Object) blockId), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Ad loaded")
    @ASkipExceptions
    public void adLoaded() {
        adLoaded_aroundBody147$advice(this, Factory.makeJP(ajc$tjp_36, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * As with adRequested(String), blockId is appended to make a distinct event name per block.
     */
    @SwrveEvent(name = "Ad loaded %1$s")
    @ASkipExceptions
    public void adLoaded(@SwrveArg String blockId) {
        adLoaded_aroundBody151$advice(this, blockId, Factory.makeJP(ajc$tjp_37, (Object) this, (Object) this, (Object) blockId), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Ad failed")
    @ASkipExceptions
    public void adFailed() {
        adFailed_aroundBody155$advice(this, Factory.makeJP(ajc$tjp_38, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * Failures are recorded per block as "Ad failed <blockId>". They are kept separate from the
     * argument-free "Ad failed".
     */
    @SwrveEvent(name = "Ad failed %1$s")
    @ASkipExceptions
    public void adFailed(@SwrveArg String blockId) {
        adFailed_aroundBody159$advice(this, blockId, Factory.makeJP(ajc$tjp_39, (Object) this, (Object) this, (Object) blockId), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * source fills %1$s, giving "Remove image from <source>".
     */
    @SwrveEvent(name = "Remove image from %1$s")
    @ASkipExceptions
    public void imageRemovalThrough(@SwrveArg String source) {
        imageRemovalThrough_aroundBody167$advice(this, source, Factory.makeJP(ajc$tjp_41, (Object) this, (Object) this, (Object) source), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * state fills %1$s. Each distinct state string becomes its own event name.
     */
    @SwrveEvent(name = "Email share %1$s")
    @ASkipExceptions
    public void emailShareState(@SwrveArg String state) {
        emailShareState_aroundBody171$advice(this, state, Factory.makeJP(ajc$tjp_42, (Object) this, (Object) this, (Object) state), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Ad details link opened")
    @ASkipExceptions
    public void adDetailsLinkOpened() {
        adDetailsLinkOpened_aroundBody175$advice(this, Factory.makeJP(ajc$tjp_43, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Ad blocker has been found")
    @ASkipExceptions
    public void adBlockerFound() {
        adBlockerFound_aroundBody183$advice(this, Factory.makeJP(ajc$tjp_45, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Ad blocker has not been found")
    @ASkipExceptions
    public void adBlockerNotFound() {
        adBlockerNotFound_aroundBody187$advice(this, Factory.makeJP(ajc$tjp_46, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Has intercontinental locations")
    @ASkipExceptions
    public void hasIntercontinentalLocs() {
        hasIntercontinentalLocs_aroundBody195$advice(this, Factory.makeJP(ajc$tjp_48, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    /**
     * The in-app browser methods below each record a fixed, separate event name. They do not pass
     * the URL.
     */
    @SwrveEvent(name = "In-app browser opened")
    @ASkipExceptions
    public void inAppBrowserOpened() {
        inAppBrowserOpened_aroundBody199$advice(this, Factory.makeJP(ajc$tjp_49, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "In-app browser opened cl url")
    @ASkipExceptions
    public void inAppBrowserOpenedForClUrl() {
        inAppBrowserOpenedForClUrl_aroundBody215$advice(this, Factory.makeJP(ajc$tjp_53, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "In-app browser opened random url")
    @ASkipExceptions
    public void inAppBrowserOpenedForRandomUrl() {
        inAppBrowserOpenedForRandomUrl_aroundBody223$advice(this, Factory.makeJP(ajc$tjp_55, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "In-app browser opened broken url")
    @ASkipExceptions
    public void inAppBrowserOpenedForBrokenUrl() {
        inAppBrowserOpenedForBrokenUrl_aroundBody227$advice(this, Factory.makeJP(ajc$tjp_56, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "In-app browser opened broken host")
    @ASkipExceptions
    public void inAppBrowserOpenedForBrokenHost() {
        inAppBrowserOpenedForBrokenHost_aroundBody231$advice(this, Factory.makeJP(ajc$tjp_57, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }

    @SwrveEvent(name = "Gallery opened")
    @ASkipExceptions
    public void galleryOpened() {
        galleryOpened_aroundBody255$advice(this, Factory.makeJP(ajc$tjp_63, (Object) this, (Object) this), SkipExceptionsAspect.aspectOf(), null);
    }
}
