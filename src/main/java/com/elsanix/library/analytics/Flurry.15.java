package com.elsanix.library.analytics;

import com.flurry.android.FlurryAgent;
import com.velvetro.app.VelvetroApplication;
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

public final class Flurry implements CommonAnalyticsEvents {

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
	private static final Object viewedPostingAdvice(Flurry flurry, JoinPoint point, FlurryAspect aspect,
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
		viewedPostingBody(flurry, point);
		return null;
	}

	// Sends the event named by the method's @FlurryEvent, with its @FlurryArgs map if there is one, then runs the body
	private static final Object xslForHtmlFailedAdvice(Flurry flurry, Map map, JoinPoint point,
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
		xslForHtmlFailedBody(flurry, map, point);
		return null;
	}

	/**
	 * Packs the five form values into one map under fixed lowercase keys and sends them as one
	 * postFormIssues event.
	 */
	private static final void postFormIssuesFromValues(Flurry flurry, String location, String rawLocation,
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
	private static final void loginErrorFromValues(Flurry flurry, String error) {
		flurry.loginError(flurry.buildSingleKeyMap("error", error));
	}

	/**
	 * Builds the map for ipBlocked. The Web and Err variants below use the same keys and send to
	 * their own events.
	 */
	private static final void ipBlockedFromValues(Flurry flurry, String href, int numberOfLocations) {
		Map<String, String> map = new HashMap<>();
		// href goes in as given, so unlike the int field below it may be a null value.
		map.put("href", href);
		// The int is sent as its decimal text, e.g. 3 becomes "3".
		map.put("number_of_locations", new StringBuilder(String.valueOf(numberOfLocations)).toString());
		flurry.ipBlocked(map);
	}

	private static final void ipBlockedWebFromValues(Flurry flurry, String href, int numberOfLocations) {
		Map<String, String> map = new HashMap<>();
		map.put("href", href);
		map.put("number_of_locations", new StringBuilder(String.valueOf(numberOfLocations)).toString());
		flurry.ipBlockedWeb(map);
	}

	private static final void ipBlockedErrFromValues(Flurry flurry, String href, int numberOfLocations) {
		Map<String, String> map = new HashMap<>();
		map.put("href", href);
		map.put("number_of_locations", new StringBuilder(String.valueOf(numberOfLocations)).toString());
		flurry.ipBlockedErr(map);
	}

	private static final void clHttpResponseFromValues(Flurry flurry, String code, String xslt) {
		Map<String, String> map = new HashMap<>();
		// code and xslt go in as given and may be null values.
		map.put("code", code);
		map.put("xslt", xslt);
		flurry.clHttpResponse(map);
	}

	private static final void xslForHtmlFailedFromValues(Flurry flurry, String url, String body) {
		Map<String, String> map = new HashMap<>();
		// url and body go in as given, with no length limit applied here.
		map.put("url", url);
		map.put("body", body);
		flurry.xslForHtmlFailed(map);
	}

	private static final void categorySelectedFromValues(Flurry flurry, String category) {
		flurry.categorySelected(flurry.buildSingleKeyMap("category", category));
	}

	private static final void unknownWebViewErrorFromValues(Flurry flurry, int code) {
		// The int code is sent as text, e.g. 404 becomes "404".
		flurry.unknownWebViewError(flurry.buildSingleKeyMap("code", new StringBuilder(String.valueOf(code)).toString()));
	}

	/**
	 * The selected and unselected events share the key names, so both can be read together.
	 */
	private static final void locationSelectedFromValues(Flurry flurry, String location, int averageSelected) {
		Map<String, String> map = new HashMap<>();
		map.put("location", location);
		// The average is an int, so it is sent without decimals, e.g. 2 becomes "2".
		map.put("the_average_number_of_selected_locations", new StringBuilder(String.valueOf(averageSelected)).toString());
		flurry.locationSelected(map);
	}

	private static final void locationUnselectedFromValues(Flurry flurry, String location, int averageSelected) {
		Map<String, String> map = new HashMap<>();
		map.put("location", location);
		map.put("the_average_number_of_selected_locations", new StringBuilder(String.valueOf(averageSelected)).toString());
		flurry.locationUnselected(map);
	}

	private static final void autolocationDetectedFromValues(Flurry flurry, String link) {
		flurry.autolocationDetected(flurry.buildSingleKeyMap("link", link));
	}

	private static final void searchFromValues(Flurry flurry, GroupingType groupingType, SortingType sortingType) {
		Map<String, String> map = new HashMap<>();
		// toString() is called directly, so a null groupingType or sortingType throws
		// NullPointerException before anything is logged.
		map.put("grouping", groupingType.toString());
		map.put("sorting", sortingType.toString());
		flurry.search(map);
	}

	private static final void didLoadSearchResultsFromValues(Flurry flurry, int requestsCount, int totalNewResults,
			int averagePerLocation) {
		Map<String, String> map = new HashMap<>();
		// All three counts are sent as decimal text in the same map, one event per load.
		map.put("requests_count", new StringBuilder(String.valueOf(requestsCount)).toString());
		map.put("total_new_results", new StringBuilder(String.valueOf(totalNewResults)).toString());
		map.put("average_per_location", new StringBuilder(String.valueOf(averagePerLocation)).toString());
		flurry.didLoadSearchResults(map);
	}

	private static final void didLoadMoreSearchResultsFromValues(Flurry flurry, int requestsCount,
			int totalNewResults, int averagePerLocation) {
		Map<String, String> map = new HashMap<>();
		map.put("requests_count", new StringBuilder(String.valueOf(requestsCount)).toString());
		map.put("total_new_results", new StringBuilder(String.valueOf(totalNewResults)).toString());
		map.put("average_per_location", new StringBuilder(String.valueOf(averagePerLocation)).toString());
		flurry.didLoadMoreSearchResults(map);
	}

	private static final void searchAddedFromValues(Flurry flurry, String categoryName, int averageSearches) {
		Map<String, String> map = new HashMap<>();
		map.put("category_name", categoryName);
		// The average of searches is an int sent as text, e.g. 4 becomes "4".
		map.put("the_average_number_of_searches", new StringBuilder(String.valueOf(averageSearches)).toString());
		flurry.searchAdded(map);
	}

	private static final void searchRemovedFromValues(Flurry flurry, String categoryName, int averageSearches) {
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

	private static final void settingsScreenFromValues(Flurry flurry, boolean personalsOn) {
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
	private static final void adBlockerFoundBody(Flurry flurry, JoinPoint point) {}

	private static final void adBlockerNotFoundBody(Flurry flurry, JoinPoint point) {}

	private static final void adBodyLoadedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adDetailsLinkOpenedBody(Flurry flurry, JoinPoint point) {}

	private static final void adDetailsSwipedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adDetailsTimeSpentBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adFailedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adFlaggedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adImpressionFailedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adImpressionSuccessBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adImpressionBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adLoadedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adReplyClickedBody(Flurry flurry, String firstValue, String secondValue, JoinPoint point) {}

	private static final void adReplyWithTemplateClickedBody(Flurry flurry, String firstValue, String secondValue,
			JoinPoint point) {}

	private static final void adRequestedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void adTappedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void addLocFieldTappedBody(Flurry flurry, JoinPoint point) {}

	private static final void addLocHintButtonTappedBody(Flurry flurry, JoinPoint point) {}

	private static final void addLocHintInPostingShownBody(Flurry flurry, JoinPoint point) {}

	private static final void addLocIconTappedBody(Flurry flurry, JoinPoint point) {}

	private static final void autolocationDetectedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void buyUnlimitedVersionBody(Flurry flurry, JoinPoint point) {}

	private static final void categorySelectedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void clHttpResponseBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void didLoadMoreSearchResultsBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void didLoadSearchResultsBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void failedToRegisterPushTokenBody(Flurry flurry, JoinPoint point) {}

	private static final void favoriteAddedBody(Flurry flurry, JoinPoint point) {}

	private static final void favoriteRemovedBody(Flurry flurry, JoinPoint point) {}

	private static final void featuredItemTappedBody(Flurry flurry, JoinPoint point) {}

	private static final void galleryOpenedBody(Flurry flurry, JoinPoint point) {}

	private static final void hasIntercontinentalLocsBody(Flurry flurry, JoinPoint point) {}

	private static final void imageDidLoadBody(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForBrokenHostBody(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForBrokenUrlBody(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForClUrlBody(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForRandomUrlBody(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedForYtUrlBody(Flurry flurry, JoinPoint point) {}

	private static final void inAppBrowserOpenedBody(Flurry flurry, JoinPoint point) {}

	private static final void ipBlockedErrBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void ipBlockedInBgBody(Flurry flurry, JoinPoint point) {}

	private static final void ipBlockedWebBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void ipBlockedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void locationSelectedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void locationUnselectedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void loginErrorBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void medeaClickbackAggressiveBody(Flurry flurry, JoinPoint point) {}

	private static final void medeaClickbackLoyalBody(Flurry flurry, JoinPoint point) {}

	private static final void nativeAdFailedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void nativeAdImpressionBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void nativeAdLoadedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void nativeAdRequestedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void nativeAdTappedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void newPostBody(Flurry flurry, JoinPoint point) {}

	private static final void openExternalFromInAppBrowserClBody(Flurry flurry, JoinPoint point) {}

	private static final void openExternalFromInAppBrowserRandomBody(Flurry flurry, JoinPoint point) {}

	private static final void openExternalFromInAppBrowserYtBody(Flurry flurry, JoinPoint point) {}

	private static final void openExternalFromInAppBrowserBody(Flurry flurry, JoinPoint point) {}

	private static final void openedHelpshiftFAQsBody(Flurry flurry, JoinPoint point) {}

	private static final void pnAdFailureBody(Flurry flurry, JoinPoint point) {}

	private static final void pnAdSuccessBody(Flurry flurry, JoinPoint point) {}

	private static final void pnKeywordsFailureBody(Flurry flurry, JoinPoint point) {}

	private static final void pnKeywordsReceivedBrokenBody(Flurry flurry, JoinPoint point) {}

	private static final void pnKeywordsReceivedEmptyBody(Flurry flurry, JoinPoint point) {}

	private static final void pnKeywordsReceivedBody(Flurry flurry, JoinPoint point) {}

	private static final void postFormIssuesBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void prohibitedTappedBody(Flurry flurry, JoinPoint point) {}

	private static final void recallTappedBody(Flurry flurry, JoinPoint point) {}

	private static final void registeredPushTokenBody(Flurry flurry, JoinPoint point) {}

	private static final void replyTemplateAddedBody(Flurry flurry, int value, JoinPoint point) {}

	private static final void replyTemplateRemovedBody(Flurry flurry, int value, JoinPoint point) {}

	private static final void saNotificationOpenedBody(Flurry flurry, JoinPoint point) {}

	private static final void searchAddedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void searchRemovedBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void searchSelectedBody(Flurry flurry, JoinPoint point) {}

	private static final void searchBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void settingsScreenBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void shareViaFacebookBody(Flurry flurry, JoinPoint point) {}

	private static final void shareViaTwitterBody(Flurry flurry, JoinPoint point) {}

	private static final void subscribeOneYearBody(Flurry flurry, JoinPoint point) {}

	private static final void thumbDidLoadBody(Flurry flurry, JoinPoint point) {}

	private static final void unknownWebViewErrorBody(Flurry flurry, Map map, JoinPoint point) {}

	private static final void userAgentSearchViaProxyBody(Flurry flurry, JoinPoint point) {}

	private static final void userAgentSearchBody(Flurry flurry, JoinPoint point) {}

	private static final void viewFreeStuffTappedBody(Flurry flurry, JoinPoint point) {}

	private static final void viewOriginalAdInAppBody(Flurry flurry, JoinPoint point) {}

	private static final void viewOriginalAdBody(Flurry flurry, JoinPoint point) {}

	private static final void viewedPostingBody(Flurry flurry, JoinPoint point) {}

	private static final void xslForHtmlFailedBody(Flurry flurry, Map map, JoinPoint point) {}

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

}
