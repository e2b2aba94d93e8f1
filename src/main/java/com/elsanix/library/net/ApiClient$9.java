/*
 * Fetches one URL of a bulk ad search as one task in a group. The tasks share a latch, an RSS
 * flag, a next-link list, a result processor and an exceptions counter. run picks a best-of, RSS
 * or plain search, queues the next page link and adds the ads to the processor under the requested
 * url. Failures go straight to the client when only one URL is searched and are otherwise saved in
 * the counter. The latch is decremented at most once per task, whether the task finishes, fails or
 * is cancelled.
 */
package com.elsanix.library.net;

import android.os.Bundle;
import android.text.TextUtils;

import com.elsanix.library.common.ExceptionsCounter;
import com.elsanix.library.exception.UnknownException;
import com.elsanix.library.model.Ad;
import com.elsanix.library.model.Ads;
import com.elsanix.library.model.BulkSearchProcessor;
import com.elsanix.library.model.Link;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.helpers.Logger;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

class ApiClient$9 extends ApiClient.CancelableRunnableWithGroupId 
{
	final ApiClient apiClient;

	/** Has fired count down. */
	private final AtomicBoolean countDownFired;

	/** Latch counted down once this request is done. */
	private final CountDownLatch barrier;

	/** Set when an RSS url is searched. */
	private final AtomicBoolean filter;

	/** Best of flag */
	private final Boolean bestOf;

	/** Ad category href. */
	private final String categoryHref;

	/** Request for personals. */
	private final boolean isPersonals;

	/** Next links. */
	private final List nextLinks;

	private final BulkSearchProcessor bulkSearchProcessor;

	/** Ad Urls. */
	private final String[] aurls;

	/** Call ID. */
	private final int callId;

	private final Bundle bundleWithToken;

	/** Exceptions count helper. */
	private final ExceptionsCounter exceptionsCounter;

	/** Ad url. */
	private final String url;

	 ApiClient$9(ApiClient client, String groupId, String requestUrl, CountDownLatch latch, AtomicBoolean rssFilter, Boolean bestOfFlag, String href, boolean personals, List links, BulkSearchProcessor processor, String[] urls, int id, Bundle bundle, ExceptionsCounter counter) {
		super(groupId);
		apiClient = client;
		countDownFired = new AtomicBoolean();
		url = requestUrl;
		barrier = latch;
		filter = rssFilter;
		bestOf = bestOfFlag;
		categoryHref = href;
		isPersonals = personals;
		nextLinks = links;
		bulkSearchProcessor = processor;
		aurls = urls;
		callId = id;
		bundleWithToken = bundle;
		exceptionsCounter = counter;
	}

	/**
	 * getAndSet makes this idempotent. cancel() and run() can both reach it, and without the guard
	 * the shared latch would drop twice for one task.
	 */
	private void countDown() {
		if (!countDownFired.getAndSet(true)) {
			if (VelvetroApplication.DEBUG) {
				Logger.d(ApiClient.TAG, new StringBuilder(String.valueOf(url))
				.append(" count down").toString());
			}

			barrier.countDown();
		}
	}

	public void cancel() {
		super.cancel();
		countDown();
	}

	public void run() {
		try {
			// Checked before the request so that a task cancelled while still queued makes no
			// network call.
			if (isCanceled()) {
				countDown();
				if (VelvetroApplication.DEBUG) {
					Logger.d(ApiClient.TAG, "bulkSearchAds canceled for " + url);
				}

				return;
			}

			boolean isRss = false;

			// The match ignores case: a url ending in "&format=RSS" lowercases to contain
			// "format=rss", so it counts as RSS and also sets the shared filter, which this task
			// never clears.
			if (url != null && url.toLowerCase().contains("format=rss")) {
				isRss = true;
			}

			if (isRss) {
				filter.set(true);
			}

			Ads ads;
			// bestOf is tested first, so an RSS url with bestOf true still goes to searchBestOf.
			if (bestOf) {
				ads = apiClient.searchBestOf(url,
						categoryHref, isPersonals);
			} else if (isRss) {
				ads = apiClient.searchRss(url,
						categoryHref, isPersonals);
			} else {
				ads = apiClient.searchAds(url, categoryHref,
						isPersonals);
			}

			// The second check, after the request, drops results that arrive after cancel, so
			// nothing is added or reported.
			if (isCanceled()) {
				countDown();
				if (VelvetroApplication.DEBUG) {
					Logger.d(ApiClient.TAG, "bulkSearchAds canceled for " + url);
				}

				return;
			}

			if (ads != null) {
				String requestUrl = ads.getRequestUrl();
				String nextUrl = ads.getNextUrl();

				// A next url equal to the request url is cleared so that the same page is not
				// queued again.
				if (TextUtils.equals(requestUrl, nextUrl)) {
					nextUrl = "";
				}

				if (!TextUtils.isEmpty(nextUrl)) {
					nextLinks.add(new Link(nextUrl));
				}

				// write base page url
				Ad[] items = ads.getAds();
				bulkSearchProcessor.add(url, items);
			} else if (!isCanceled()) {
				UnknownException error = new UnknownException();
				apiClient.storeSearchRequestError(error.getMessage(), url,
						categoryHref);
				if (aurls.length == 1) {
					apiClient.onError(callId);
					apiClient.fireError(bundleWithToken, error, true);
				} else {
					exceptionsCounter.save(error);
				}
			}
		} catch (Exception ex) {
			if (!isCanceled()) {
				apiClient.storeSearchRequestError(ex.getMessage(), url,
						categoryHref);
				if (aurls.length == 1) {
					apiClient.onError(callId);
					apiClient.fireError(bundleWithToken, ex, true);
				} else {
					exceptionsCounter.save(ex);
				}
			}
		}

		countDown();
	}
}
