package com.elsanix.library.analytics;
import com.velvetro.aspects.SkipExceptionsAspect;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Each method below runs one analytics call and swallows any Exception it throws, so a failing
 * analytics call never reaches the calling screen or flow.
 */
public final class Flurry implements CommonAnalyticsEvents {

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
}
