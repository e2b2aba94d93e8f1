package com.elsanix.library.analytics;
import com.velvetro.aspects.SkipExceptionsAspect;
import com.velvetro.aspects.annotations.ASkipExceptions;
import com.velvetro.aspects.annotations.analytics.FlurryArgs;
import com.velvetro.aspects.annotations.analytics.FlurryEvent;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Routes each analytics event through AspectJ advice: every public method hands its arguments to a
 * matching *Advice helper, and that helper holds the real event logic. The bodies here only build
 * join points and delegate. Editing a body alone will not change what gets recorded.
 */
public final class Flurry implements CommonAnalyticsEvents {

	/**
	 * Static join-point descriptors, one per map-taking or no-arg event method. Factory.makeJP
	 * pairs each with the current call, so every method must pass its own field. Passing a
	 * neighbour's field would report the wrong method to the aspect.
	 */
	private static JoinPoint.StaticPart categorySelectedMapJp;
	private static JoinPoint.StaticPart loginErrorMapJp;
	private static JoinPoint.StaticPart locationSelectedMapJp;
	private static JoinPoint.StaticPart locationUnselectedMapJp;
	private static JoinPoint.StaticPart autolocationDetectedMapJp;
	private static JoinPoint.StaticPart newPostJp;
	private static JoinPoint.StaticPart openedHelpshiftFaqsJp;
	private static JoinPoint.StaticPart didLoadSearchResultsMapJp;
	private static JoinPoint.StaticPart didLoadMoreSearchResultsMapJp;
	private static JoinPoint.StaticPart favoriteAddedJp;
	private static JoinPoint.StaticPart favoriteRemovedJp;
	private static JoinPoint.StaticPart ipBlockedMapJp;
	private static JoinPoint.StaticPart failedToRegisterPushTokenJp;
	private static JoinPoint.StaticPart imageDidLoadJp;
	private static JoinPoint.StaticPart ipBlockedWebMapJp;
	private static JoinPoint.StaticPart adTappedJp;
	private static JoinPoint.StaticPart nativeAdTappedJp;
	private static JoinPoint.StaticPart nativeAdRequestedJp;
	private static JoinPoint.StaticPart nativeAdLoadedJp;
	private static JoinPoint.StaticPart ipBlockedErrMapJp;
	private static JoinPoint.StaticPart nativeAdFailedJp;
	private static JoinPoint.StaticPart nativeAdImpressionJp;
	private static JoinPoint.StaticPart hasIntercontinentalLocsJp;
	private static JoinPoint.StaticPart inAppBrowserOpenedJp;
	private static JoinPoint.StaticPart openExternalFromInAppBrowserJp;
	private static JoinPoint.StaticPart ipBlockedInBgJp;
	private static JoinPoint.StaticPart inAppBrowserOpenedForClUrlJp;
	private static JoinPoint.StaticPart inAppBrowserOpenedForYtUrlJp;
	private static JoinPoint.StaticPart inAppBrowserOpenedForRandomUrlJp;
	private static JoinPoint.StaticPart inAppBrowserOpenedForBrokenUrlJp;
	private static JoinPoint.StaticPart inAppBrowserOpenedForBrokenHostJp;
	private static JoinPoint.StaticPart openExternalFromInAppBrowserClJp;
	private static JoinPoint.StaticPart openExternalFromInAppBrowserYtJp;
	private static JoinPoint.StaticPart openExternalFromInAppBrowserRandomJp;
	private static JoinPoint.StaticPart clHttpResponseMapJp;
	private static JoinPoint.StaticPart galleryOpenedJp;
	private static JoinPoint.StaticPart addLocFieldTappedJp;
	private static JoinPoint.StaticPart addLocIconTappedJp;
	private static JoinPoint.StaticPart addLocHintButtonTappedJp;
	private static JoinPoint.StaticPart addLocHintInPostingShownJp;
	private static JoinPoint.StaticPart medeaClickbackAggressiveJp;
	private static JoinPoint.StaticPart medeaClickbackLoyalJp;
	private static JoinPoint.StaticPart featuredItemTappedJp;
	private static JoinPoint.StaticPart pnKeywordsReceivedJp;
	private static JoinPoint.StaticPart pnKeywordsReceivedBrokenJp;
	private static JoinPoint.StaticPart pnKeywordsReceivedEmptyJp;
	private static JoinPoint.StaticPart pnKeywordsFailureJp;
	private static JoinPoint.StaticPart pnAdSuccessJp;
	private static JoinPoint.StaticPart pnAdFailureJp;
	private static JoinPoint.StaticPart buyUnlimitedVersionJp;

	@ASkipExceptions
	@FlurryEvent(name = "Banner ad tapped")    public void adTapped(@FlurryArgs Map<String, String> map) {
		// The join point carries the map as its single argument. That is the value an aspect
		// reading @FlurryArgs would see, so the argument list given to makeJP must match the
		// method's parameters.
		adTappedAdvice(this, map, Factory.makeJP(adTappedJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(name = "Add loc field tapped")
	public void addLocFieldTapped() {
		addLocFieldTappedAdvice(this, Factory.makeJP(addLocFieldTappedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(name = "Add loc hint button tapped")
	public void addLocHintButtonTapped() {
		addLocHintButtonTappedAdvice(this, Factory.makeJP(addLocHintButtonTappedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(name = "Add loc hint in posting shown")
	public void addLocHintInPostingShown() {
		addLocHintInPostingShownAdvice(this, Factory.makeJP(addLocHintInPostingShownJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions
	@FlurryEvent(name = "Add loc icon tapped")
	public void addLocIconTapped() {
		addLocIconTappedAdvice(this, Factory.makeJP(addLocIconTappedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void autolocationDetected(String location) {
        autolocationDetectedAdvice(this, location, SkipExceptionsAspect.aspectOf(), null);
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
		autolocationDetectedMapAdvice(this, map, Factory.makeJP(autolocationDetectedMapJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Clicked to buy unlimited version")
	public void buyUnlimitedVersion() {
		buyUnlimitedVersionAdvice(this, Factory.makeJP(buyUnlimitedVersionJp, this, this), SkipExceptionsAspect.aspectOf(), null);
	}

	/**
	 * Same split as autolocationDetected: the plain String overload delegates with no join point.
	 */
	@Override
    @ASkipExceptions    public void categorySelected(String category) {
        categorySelectedAdvice(this, category, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Category selected")
	public void categorySelected(@FlurryArgs Map<String, String> map) {
		categorySelectedMapAdvice(this, map, Factory.makeJP(categorySelectedMapJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void clHttpResponse(String url, String body) {
        clHttpResponseAdvice(this, url, body, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "CL HTTP Response")
	public void clHttpResponse(@FlurryArgs Map<String, String> map) {
		clHttpResponseMapAdvice(this, map, Factory.makeJP(clHttpResponseMapJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void didLoadMoreSearchResults(int newCount, int totalCount, int pageSize) {
        didLoadMoreSearchResultsAdvice(this, newCount, totalCount, pageSize, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Did load more search results")
	public void didLoadMoreSearchResults(@FlurryArgs Map<String, String> map) {
		didLoadMoreSearchResultsMapAdvice(this, map, Factory.makeJP(didLoadMoreSearchResultsMapJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void didLoadSearchResults(int newCount, int totalCount, int pageSize) {
        didLoadSearchResultsAdvice(this, newCount, totalCount, pageSize, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Did load search results")
	public void didLoadSearchResults(@FlurryArgs Map<String, String> map) {
		didLoadSearchResultsMapAdvice(this, map, Factory.makeJP(didLoadSearchResultsMapJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Failed to register push token")
    public void failedToRegisterPushToken() {
        failedToRegisterPushTokenAdvice(this, Factory.makeJP(failedToRegisterPushTokenJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Favorite added")
    public void favoriteAdded() {
        favoriteAddedAdvice(this, Factory.makeJP(favoriteAddedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Favorite removed")
    public void favoriteRemoved() {
        favoriteRemovedAdvice(this, Factory.makeJP(favoriteRemovedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Featured item tapped")
    public void featuredItemTapped() {
        featuredItemTappedAdvice(this, Factory.makeJP(featuredItemTappedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Gallery opened")
    public void galleryOpened() {
        galleryOpenedAdvice(this, Factory.makeJP(galleryOpenedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Has intercontinental locations")
    public void hasIntercontinentalLocs() {
        hasIntercontinentalLocsAdvice(this, Factory.makeJP(hasIntercontinentalLocsJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Image did load")
    public void imageDidLoad() {
        imageDidLoadAdvice(this, Factory.makeJP(imageDidLoadJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "In-app browser opened new")
    public void inAppBrowserOpened() {
        inAppBrowserOpenedAdvice(this, Factory.makeJP(inAppBrowserOpenedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "In-app browser opened broken host")
    public void inAppBrowserOpenedForBrokenHost() {
        inAppBrowserOpenedForBrokenHostAdvice(this, Factory.makeJP(inAppBrowserOpenedForBrokenHostJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "In-app browser opened broken url")
    public void inAppBrowserOpenedForBrokenUrl() {
        inAppBrowserOpenedForBrokenUrlAdvice(this, Factory.makeJP(inAppBrowserOpenedForBrokenUrlJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "In-app browser opened cl url")
    public void inAppBrowserOpenedForClUrl() {
        inAppBrowserOpenedForClUrlAdvice(this, Factory.makeJP(inAppBrowserOpenedForClUrlJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "In-app browser opened random url")
    public void inAppBrowserOpenedForRandomUrl() {
        inAppBrowserOpenedForRandomUrlAdvice(this, Factory.makeJP(inAppBrowserOpenedForRandomUrlJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "In-app browser opened yt url")
    public void inAppBrowserOpenedForYtUrl() {
        inAppBrowserOpenedForYtUrlAdvice(this, Factory.makeJP(inAppBrowserOpenedForYtUrlJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    public void ipBlocked(String url, int status) {
        ipBlockedAdvice(this, url, status, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "IP blocked session api")
	public void ipBlocked(@FlurryArgs Map<String, String> map) {
		ipBlockedMapAdvice(this, map, Factory.makeJP(ipBlockedMapJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void ipBlockedErr(String url, int status) {
        ipBlockedErrAdvice(this, url, status, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "IP blocked session err")
	public void ipBlockedErr(@FlurryArgs Map<String, String> map) {
		ipBlockedErrMapAdvice(this, map, Factory.makeJP(ipBlockedErrMapJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    @FlurryEvent(name = "IP blocked session in bg")
    public void ipBlockedInBg() {
        ipBlockedInBgAdvice(this, Factory.makeJP(ipBlockedInBgJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    public void ipBlockedWeb(String url, int status) {
        ipBlockedWebAdvice(this, url, status, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "IP blocked session web")
	public void ipBlockedWeb(@FlurryArgs Map<String, String> map) {
		ipBlockedWebMapAdvice(this, map, Factory.makeJP(ipBlockedWebMapJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void locationSelected(String location, int count) {
        locationSelectedAdvice(this, location, count, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Location selected")
	public void locationSelected(@FlurryArgs Map<String, String> map) {
		locationSelectedMapAdvice(this, map, Factory.makeJP(locationSelectedMapJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    public void locationUnselected(String location, int count) {
        locationUnselectedAdvice(this, location, count, SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
	@ASkipExceptions
	@FlurryEvent(name = "Location unselected")
	public void locationUnselected(@FlurryArgs Map<String, String> map) {
		locationUnselectedMapAdvice(this, map, Factory.makeJP(locationUnselectedMapJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

    @ASkipExceptions    public void loginError(String code) {
        loginErrorAdvice(this, code, SkipExceptionsAspect.aspectOf(), null);
    }

	/**
	 * The Map overload records under "Login error"; its join point uses loginErrorMapJp.
	 */
	@ASkipExceptions
	@FlurryEvent(name = "Login error")
	public void loginError(@FlurryArgs Map<String, String> map) {
		loginErrorMapAdvice(this, map, Factory.makeJP(loginErrorMapJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Medea clickback aggressive")
    public void medeaClickbackAggressive() {
        medeaClickbackAggressiveAdvice(this, Factory.makeJP(medeaClickbackAggressiveJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Medea clickback loyal")
    public void medeaClickbackLoyal() {
        medeaClickbackLoyalAdvice(this, Factory.makeJP(medeaClickbackLoyalJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	/**
	 * The native ad methods are not interface overrides and exist only in Map form, so callers
	 * must build the argument map themselves.
	 */
	@ASkipExceptions    @FlurryEvent(name = "Native ad failed")
	public void nativeAdFailed(@FlurryArgs Map<String, String> map) {
		nativeAdFailedAdvice(this, map, Factory.makeJP(nativeAdFailedJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@ASkipExceptions	@FlurryEvent(name = "Native ad imp")
	public void nativeAdImpression(@FlurryArgs Map<String, String> map) {
		nativeAdImpressionAdvice(this, map, Factory.makeJP(nativeAdImpressionJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

    @ASkipExceptions    @FlurryEvent(name = "Native ad loaded")
    public void nativeAdLoaded(@FlurryArgs Map<String, String> map) {
        nativeAdLoadedAdvice(this, map, Factory.makeJP(nativeAdLoadedJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
    }

    @ASkipExceptions    @FlurryEvent(name = "Native ad requested")
    public void nativeAdRequested(@FlurryArgs Map<String, String> map) {
        nativeAdRequestedAdvice(this, map, Factory.makeJP(nativeAdRequestedJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
    }

	@ASkipExceptions	@FlurryEvent(name = "Native ad tapped")
	public void nativeAdTapped(@FlurryArgs Map<String, String> map) {
		nativeAdTappedAdvice(this, map, Factory.makeJP(nativeAdTappedJp, this, this, map), SkipExceptionsAspect.aspectOf(), null);
	}

	@Override
    @ASkipExceptions    @FlurryEvent(name = "New post")
    public void newPost() {
        newPostAdvice(this, Factory.makeJP(newPostJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Open external from in-app browser new")
    public void openExternalFromInAppBrowser() {
        openExternalFromInAppBrowserAdvice(this, Factory.makeJP(openExternalFromInAppBrowserJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Open external from in-app browser cl")
    public void openExternalFromInAppBrowserCl() {
        openExternalFromInAppBrowserClAdvice(this, Factory.makeJP(openExternalFromInAppBrowserClJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Open external from in-app browser random")
    public void openExternalFromInAppBrowserRandom() {
        openExternalFromInAppBrowserRandomAdvice(this, Factory.makeJP(openExternalFromInAppBrowserRandomJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Open external from in-app browser yt")
    public void openExternalFromInAppBrowserYt() {
        openExternalFromInAppBrowserYtAdvice(this, Factory.makeJP(openExternalFromInAppBrowserYtJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "Opened Helpshift FAQs")
    public void openedHelpshiftFAQs() {
        // The field name differs in case from the method name (Faqs vs FAQs). Both point at the
        // same event, so match by the descriptor passed here when renaming.
        openedHelpshiftFAQsAdvice(this, Factory.makeJP(openedHelpshiftFaqsJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "pn_ad_failure")
    public void pnAdFailure() {
        pnAdFailureAdvice(this, Factory.makeJP(pnAdFailureJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "pn_ad_success")
    public void pnAdSuccess() {
        pnAdSuccessAdvice(this, Factory.makeJP(pnAdSuccessJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "pn_keywords_failure")
    public void pnKeywordsFailure() {
        pnKeywordsFailureAdvice(this, Factory.makeJP(pnKeywordsFailureJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "pn_keywords_received")
    public void pnKeywordsReceived() {
        pnKeywordsReceivedAdvice(this, Factory.makeJP(pnKeywordsReceivedJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "pn_keywords_received_broken")
    public void pnKeywordsReceivedBroken() {
        pnKeywordsReceivedBrokenAdvice(this, Factory.makeJP(pnKeywordsReceivedBrokenJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

	@Override
    @ASkipExceptions    @FlurryEvent(name = "pn_keywords_received_empty")
    public void pnKeywordsReceivedEmpty() {
        pnKeywordsReceivedEmptyAdvice(this, Factory.makeJP(pnKeywordsReceivedEmptyJp, this, this), SkipExceptionsAspect.aspectOf(), null);
    }

    @Override
    @ASkipExceptions    public void postFormIssues(String title, String description, String category, String location, String photos) {
        postFormIssuesAdvice(this, title, description, category, location, photos, SkipExceptionsAspect.aspectOf(), null);
    }
    
}
