/*
 * Drives one ad load through to a rendered creative and reports the outcome to a
 * ChainManagerListener. loadAd picks a path by ad type: banner and interstitial requests go
 * through AdRequestTask and AdResponseHandler, arbitrary HTML goes straight to CreativeFactory,
 * and VAST goes through VastRequestTask and handleVastResponse, which follows wrapper URLs and may
 * download the media file first. Every path ends in CreativeFactory, whose CreativeCallback
 * forwards success or failure to the listener. Refresh timing is kept in the shared
 * autoRefreshDelay field, normalised by updateRefreshDelay on success and on every error. destroy
 * cancels pending work and removes any cached video.
 */
package com.openx.view.plugplay.loader;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.openx.view.plugplay.error.AdException;
import com.openx.view.plugplay.error.VastException;
import com.openx.view.plugplay.models.Ad2;
import com.openx.view.plugplay.models.AdConfig;
import com.openx.view.plugplay.models.AdCreativeData;
import com.openx.view.plugplay.models.AdRequest;
import com.openx.view.plugplay.models.RefreshSettings;
import com.openx.view.plugplay.network.RequestCallback;
import com.openx.view.plugplay.network.HttpRequestTask;
import com.openx.view.plugplay.network.HttpRequestTask.HttpRequest;
import com.openx.view.plugplay.network.HttpRequestTask.HttpResponse;
import com.openx.view.plugplay.network.requests.AdRequestTask;
import com.openx.view.plugplay.network.requests.VastRequestTask;
import com.openx.view.plugplay.network.params.AdRequestProvider;
import com.openx.view.plugplay.network.params.RequestKeys;
import com.openx.view.plugplay.network.params.RequestParameters;
import com.openx.view.plugplay.tracking.TrackingEvent;
import com.openx.view.plugplay.tracking.TrackingEvent.EventType;
import com.openx.view.plugplay.config.AdConstants;
import com.openx.view.plugplay.utils.logging.Logger2;
import com.openx.view.plugplay.refresh.AdUtils;
import com.openx.view.plugplay.video.MediaCallback;
import com.openx.view.plugplay.video.MediaDownloadTask;
import com.openx.view.plugplay.models.AutoPreloadSettings.AutoPreloadMode;
import com.openx.view.plugplay.models.events.AdParseResult;
import com.openx.view.plugplay.response.AdResponse2;
import com.openx.view.plugplay.response.TrackingEventFactory;
import com.openx.view.plugplay.xml.ClickTracker;
import com.openx.view.plugplay.xml.ImpressionTracker;
import com.openx.view.plugplay.xml.VastError;
import com.openx.view.plugplay.xml.VastParser;

import java.io.File;
import java.util.ArrayList;

public class AdLoader{
	private static String TAG = "c";
	/**
	 * Receives every success and error from all three load paths; the constructor guarantees it is
	 * non-null.
	 */
	private ChainManagerListener listener;
	
	private Context context;
	private static String VIDEO_TYPE = "Video";
	private static String HTML_TYPE = "HTML";
	
	private AdConfig adConfig;
	private AdRequestTask adRequest;
	/**
	 * The request being served; the response handlers read its refresh fields and write the
	 * normalised delay back into it.
	 */
	private AdRequest currentAd;
	/**
	 * Built only by AdResponseHandler and handed to the listener in CreativeCallback.onAdsLoaded,
	 * so it stays null on the VAST and HTML paths until a banner or interstitial response has set
	 * it.
	 */
	private RefreshSettings refreshSettings;

	private CreativeFactory creative = null;
	
	/**
	 * The current normalised refresh delay; updateRefreshDelay returns it unchanged when its input
	 * equals this value.
	 */
	private int autoRefreshDelay = AdConstants.DEFAULT_REFRESH_DELAY;
	/**
	 * Set once CreativeCallback.onAdsLoaded has reported ads.
	 */
	private boolean completed;
	
	//Video related members
	private VastParser vastParser;
	private String mediaUrl;
	/**
	 * Last path segment of the media URL including its leading slash, kept so deleteCachedFile can
	 * remove the preloaded video.
	 */
	private String cachedFileName;
	private int wrapperLimit = 5;//this is currently set default to 5
	private int wrapperCount = 0;//this count keeps track for how many times video request were sent
	private AdCreativeData adCreative;
	private VastRequestTask vastRequest;
	private MediaCallback mediaCallback;
	/**
	 * Kept so destroy and the progress dialog's cancel listener can stop an in-flight preload.
	 */
	private MediaDownloadTask downloadTask;
		
	/**
	 * Fails fast on a null context or listener, so the rest of the class can dereference both
	 * without checks.
	 */
	public AdLoader(Context context, ChainManagerListener listener) throws AdException{
		if (context == null) {
			throw new AdException("SDK internal error", "Context is null");
		} else if (listener == null) {
			throw new AdException("SDK internal error", "ChainManagerListener is null");
		} else {
			this.listener = listener;
			this.context = context;
		}
	}
	/**
	 * A null item or config is ignored silently, with no listener call; otherwise the item becomes
	 * currentAd before the type-specific path starts.
	 */
	public void loadAd(AdRequest item) {
		if (item == null || item.adConfig == null) {
			// if the config is null=> we cannot proceed with an adRequest otherwise
			return;
		}
		currentAd = item;
		// Ad types not listed here leave currentAd set but start no request and call no listener.
		switch (item.adConfig.adUnitConfig.adType) {
			case BANNER:
			case INTERSTITIAL:
				requestAd(item);
				break;
			case ARBITRARY_HTML_BANNER:
			case ARBITRARY_HTML_INTERSTITIAL:
				loadArbitraryHtml(item);
				break;
			case VAST:
				requestVast(item);
				break;
			default:
		}
	}
	/**
	 * Needs no network call: the HTML comes from the ad unit config and is handed straight to a
	 * new CreativeFactory.
	 */
	private void loadArbitraryHtml(AdRequest item) {
		if (item.adConfig == null) {
			return;
		}
		adConfig = item.adConfig;
		AdCreativeData adCreativeData = new AdCreativeData(item);
		adCreativeData.html = adConfig.adUnitConfig.html;
		try {
			this.creative = new CreativeFactory(context, new CreativeCallback());
		} catch (AdException e) {
			Logger2.logException(this.context, TAG, "CreativeFactory creation failed: " + Log.getStackTraceString(e));
			this.listener.onError(e);
			return;
		}
		this.creative.createCreative(adCreativeData);
	}

	/**
	 * Uses the provider's parameters when a provider is configured, otherwise an empty set, then
	 * marks the request as video and lists the accepted video MIME types before loading.
	 */
	private void requestVast(AdRequest item) {
		if (item.adConfig == null) {
			return;
		}
		this.adConfig = item.adConfig;
		AdRequestProvider adRequestProvider = adConfig.requestProvider;
		RequestParameters requestParameters;
		if (adRequestProvider != null) {
			requestParameters = adRequestProvider.getRequestParameters();
		} else {
			requestParameters = new RequestParameters();
		}
		
		requestParameters.params.put(RequestKeys.IS_VIDEO, "true");
		requestParameters.params.put(RequestKeys.MIME_TYPES, "video/mp4, video/3gpp, video/webm, video/mkv");
		// Responses arrive in VastResponseHandler, which passes successes to handleVastResponse.
		this.vastRequest = new VastRequestTask(item, requestParameters);
		this.vastRequest.load(new VastResponseHandler());

	}

	/**
	 * Decides whether the video may be downloaded ahead of playback: always for AlwaysAutoPreload,
	 * only while the Wi-Fi network is connected for WifiOnlyAutoPreload, and never for any other
	 * mode.
	 */
	private boolean isPreloadAllowed(){
		// Applies when the request carries no preload settings.
		AutoPreloadMode autoPreloadMode = AutoPreloadMode.WifiOnlyAutoPreload;
		
		if(currentAd.autoPreloadSettings != null){
			autoPreloadMode = currentAd.autoPreloadSettings.autoPreloadMode;
		}
		
		switch(autoPreloadMode){
			case AlwaysAutoPreload:
				return true;
			case WifiOnlyAutoPreload:
				if(this.context != null){
					ConnectivityManager connMgr = (ConnectivityManager) this.context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
					if (networkInfo.isConnected()) {
						return true;
					} 
	 			} 
				break;
			default:
		}
		return false;
	}
	
	/**
	 * Fetches the next document of a VAST wrapper chain and delivers it to the given callback.
	 */
	private void sendVastRequest(String url, final RequestCallback requestCallback) {
		HttpRequestTask reqTask = new HttpRequestTask(requestCallback);
		HttpRequest httpRequest = AdUtils.buildRequest(url);
		httpRequest.userAgent = AdConstants.USER_AGENT;
		if (url != null) {
			httpRequest.method = "POST";
			httpRequest.requestName = "videorequest";
		}
		// From API 11 onward AsyncTask.execute runs tasks one at a time, so the thread pool
		// executor is chosen to let this request run in parallel with other tasks.
		if (Build.VERSION.SDK_INT >= 11) {
			reqTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, httpRequest);
		} else {
			reqTask.execute(httpRequest);
		}
	}
	/**
	 * Handles one VAST document, either the first response or a follow-up from a wrapper URL. The
	 * first document becomes vastParser, the root of the chain; later ones are linked beneath the
	 * innermost parser. If the document points to another VAST URL the chain is followed;
	 * otherwise tracking data is gathered and the media is either handed over directly or
	 * preloaded. Any exception ends in a listener error.
	 */
	private void handleVastResponse(HttpResponse httpResponse) {
		try {
			// A body without the text "VAST version" is rejected as a schema error before any
			// parsing.
			if (!httpResponse.body.contains("VAST version")) {
				this.listener.onError(new AdException("SDK internal error", VastError.VAST_SCHEMA_ERROR.toString()));
				return;
			}
			boolean wrapper = false;
			VastParser vastParserTemp = null;
			// Counts every VAST document received, the first one included.
			wrapperCount++;

			// vastParser persists on this loader, so only the first response of a load takes this
			// branch.
			if (vastParser == null) {
				Logger2.debug(TAG, "Parent Vast ");
				try {
					this.vastParser = new VastParser(httpResponse.body);
				} catch (VastException e) {
					Logger2.logException(this.context, TAG, "VASTParser creation failed: " + Log.getStackTraceString(e));
					this.listener.onError(e);
					return;
				}
			} else {
				Logger2.debug(TAG, "Nested Vast");
				wrapper = true;
				try {
					vastParserTemp = new VastParser(httpResponse.body);
				} catch (VastException e) {
					Logger2.logException(this.context, TAG, "Nested VASTParser creation failed: " + Log.getStackTraceString(e));
					this.listener.onError(e);
					return;
				}
			}
			// walk down to the innermost parser of the wrapper chain
			VastParser parentVastParser = vastParser;
			while(parentVastParser.getWrappedParser() != null){
				parentVastParser = parentVastParser.getWrappedParser();
			}
			// The new parser is attached below the previous innermost one, extending the chain by
			// one level.
			if (wrapper) {
				parentVastParser.setWrappedParser(vastParserTemp);
			}

			// The next URL is looked up on the newest document, which is vastParserTemp for a
			// wrapper response and the root otherwise.
			String nextCallIndex = parentVastParser.getNextVastUrl(wrapper ? vastParserTemp : parentVastParser);
			if (!TextUtils.isEmpty(nextCallIndex)) {
				// With a limit of 5, responses 1 to 4 that name a next URL each trigger a request;
				// if the 5th also names one the chain stops with an error and the counter goes
				// back to 0.
				if (wrapperCount >= wrapperLimit) {
					this.listener.onError(new AdException("SDK internal error", VastError.WRAPPER_LIMIT_REACH_ERROR.toString()));
					wrapperCount = 0;
					return;
				}
				sendVastRequest(nextCallIndex, new VastResponseHandler());
			} else {
				final ProgressDialog progress = new ProgressDialog(context);
				progress.setMessage("Preloading Video Ad");
				progress.setIndeterminate(true);
				progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
				progress.setCancelable(true);

				// Evaluated now so that the Wi-Fi check reflects the network state at the moment
				// the chain completes.
				final boolean isPreloadEnabled = isPreloadAllowed();
				
				// Tracking and error URLs are read from the root parser at index 0.
				final String trackingMidRollEventsUrl = vastParser.getMidRollTrackingUrl(vastParser, 0);
				final String trackingLinearEventsUrl = vastParser.getLinearTrackingUrl(vastParser, 0);
				final String trackingImageEventsUrl= vastParser.getImageTrackingUrl(vastParser, 0);
				final String click = vastParser.getErrorUrl(vastParser, 0);
				final String unsupportedImagefileUrl = vastParser.getUnsupportedImageFileUrl(vastParser, 0);
				
				// The creative ID comes from the newest document in a wrapper chain, and from the
				// root otherwise.
				final String creativeId = wrapper?vastParserTemp.getCreativeId(vastParserTemp,0):vastParser.getCreativeId(vastParser, 0);
				
				// Runs either directly with the remote URL or from MediaDownloadTask once the
				// preload finishes; it builds the video creative and hands it to a fresh
				// CreativeFactory.
				this.mediaCallback = new MediaCallback() {
					@Override
					public void onMediaReady(String mediaUrl) {
						try{
							adCreative = new AdCreativeData(currentAd);
							adCreative.type = VIDEO_TYPE;
							adCreative.mediaUrl = mediaUrl;
							adCreative.creativeId = creativeId;
							
							// Fills one tracking list per AdParseResult from the root parser; the
							// impression, click and error entries are then replaced by the lists
							// built below.
							AdParseResult values[] = AdParseResult.values();
							for(AdParseResult result : values){
								adCreative.trackingUrls.put(result, vastParser.getTrackingUrls(result));
							}
							
							ArrayList<String> impressions = new ArrayList<String>();
							for(ImpressionTracker tracker: vastParser.getImpressionTrackers()){
								impressions.add(tracker.url);
							}
							adCreative.trackingUrls.put(AdParseResult.AD_IMPRESSION, impressions);
							
							ArrayList<String> clicks = new ArrayList<String>();
							for(ClickTracker tracker: vastParser.getClickTrackers()){
								clicks.add(tracker.url);
							}
							adCreative.trackingUrls.put(AdParseResult.AD_CLICK, clicks);
							
							// The error list holds only the single URL read from getErrorUrl,
							// which may be null.
							ArrayList<String> errors = new ArrayList<String> ();
							errors.add(click);
							
							adCreative.trackingUrls.put(AdParseResult.AD_ERROR, errors);
							
							adCreative.unsupportedImageFileUrl = unsupportedImagefileUrl;
														
							// A new factory per creative, wired to CreativeCallback, so the
							// listener is told about the render result.
							try {
								AdLoader.this.creative = new CreativeFactory(context, new CreativeCallback());
							} catch (AdException e) {
								Logger2.logException(AdLoader.this.context, TAG, "CreativeFactory creation failed: " + Log.getStackTraceString(e));
								AdLoader.this.listener.onError(e);
								return;
							}		
							AdLoader.this.creative.createCreative(adCreative);
							
							if (completed) {
								return;
							}
							
						} catch (Exception e) {
							Logger2.logException(context, TAG, Log.getStackTraceString(e));
							listener.onError(new AdException("SDK internal error", "Preloading failed: " + e.getMessage()));
						}
					}

					@Override
					public void onMediaError(String error) {
						listener.onError(new AdException("SDK internal error", "Preloading failed: " + error));
					}
				};
						
				// Uses the application context so the download task does not keep the caller's
				// context alive.
				downloadTask = new MediaDownloadTask(context.getApplicationContext(), mediaCallback);
				// Like the creative ID, the media URL comes from the newest document in a wrapper
				// chain.
				mediaUrl = wrapper?vastParserTemp.getMediaFileUrl(vastParserTemp,0):vastParser.getMediaFileUrl(vastParser, 0);
						
				// The exact string "invalid media file" is treated the same as an empty URL.
				if(TextUtils.isEmpty(mediaUrl) || mediaUrl.equals("invalid media file")){
					this.listener.onError(new AdException("SDK internal error", VastError.NO_SUPPORTED_MEDIA_ERROR.toString()));
					return;
				}else{
					// Without preload settings, or with autoPreload off, the remote URL goes
					// straight to the creative with no download.
					if(currentAd.autoPreloadSettings == null || currentAd.autoPreloadSettings.autoPreload == false){
						mediaCallback.onMediaReady(mediaUrl);
						return;
					}else{
						// Preload was requested but isPreloadAllowed refused it, such as when only
						// Wi-Fi is allowed and Wi-Fi is not connected, so the load fails instead
						// of streaming.
						if(isPreloadEnabled == false){
							Logger2.warn(TAG,"Failed to preload Interstitial Video, because prefered preload setting is "+currentAd.autoPreloadSettings.autoPreloadMode);
							this.listener.onError(new AdException("SDK internal error", "Failed to preload Interstitial Video, because prefered setting is "+currentAd.autoPreloadSettings.autoPreloadMode));
							return;
						}else{
							cachedFileName = mediaUrl.substring(mediaUrl.lastIndexOf("/"),mediaUrl.length());
							HttpRequest httpRequest = new HttpRequest();
							httpRequest.url = mediaUrl;
							httpRequest.userAgent = AdConstants.USER_AGENT;
							httpRequest.method = "GET";
							httpRequest.requestName = "downloadtask";

							// Same executor choice as in sendVastRequest.
							if (Build.VERSION.SDK_INT >= 11) {
								downloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, httpRequest);
							} else {
								downloadTask.execute(httpRequest);
							}
							// Cancelling the progress dialog cancels the download, interrupting it
							// if it is running.
							progress.setOnCancelListener(new DialogInterface.OnCancelListener() {
								@Override
								public void onCancel(DialogInterface dialog) {
									downloadTask.cancel(true);
								}
							});
						}
					}	
				}
			}
		}catch (Exception e) {
			// Any unexpected exception in the chain, such as one from the parser or tracking
			// lookups, is turned into a listener error.
			Logger2.error(TAG, "Video failed with: " + e.getMessage());
		    listener.onError(new AdException("SDK internal error", "Video failed: " + e.getMessage()));
		}
	}
			
	/**
	 * Same parameter handling as requestVast but without the video fields; the response goes to
	 * AdResponseHandler.
	 */
	private void requestAd(AdRequest item) {
		if (item.adConfig == null) {
			Logger2.warn(TAG, "Config is null. Can not proceed with AdRequest");
			return;
		}
		this.adConfig = item.adConfig;
		AdRequestProvider adRequestProvider = adConfig.requestProvider;
		RequestParameters requestParameters;
		if (adRequestProvider != null) {
			requestParameters = adRequestProvider.getRequestParameters();
		} else {
			requestParameters = new RequestParameters();
		}
		this.adRequest = new AdRequestTask(item, requestParameters);
		this.adRequest.load(new AdResponseHandler());
	}

	/**
	 * Normalises a refresh delay and stores it in the autoRefreshDelay field as well as returning
	 * it. Examples: input equal to the current field value returns it untouched; 0 or -5 gives
	 * Integer.MAX_VALUE; a value between MIN_REFRESH_DELAY and MAX_REFRESH_DELAY is kept; a
	 * positive value below the minimum becomes MIN_REFRESH_DELAY; a value above the maximum
	 * becomes MAX_REFRESH_DELAY unless it is exactly Integer.MAX_VALUE, which is kept.
	 */
	private int updateRefreshDelay(int autoRefreshDelay) {
		// This early return skips the range checks, so whatever is already stored is returned as
		// is.
		if (autoRefreshDelay == this.autoRefreshDelay) {
			Logger2.debug(TAG, "refresh case: autoRefreshDelay == interval ((use input value): autoRefreshDelay: " + autoRefreshDelay);
			return this.autoRefreshDelay;
		}
		// A non-positive delay becomes Integer.MAX_VALUE, the value the other branches also keep
		// for the no-refresh case.
		if (autoRefreshDelay <= 0) {
			Logger2.debug(TAG, "No refresh case: autoRefreshDelay <= 0 (take INT_MAX value) autoRefreshDelay: " + autoRefreshDelay);
			this.autoRefreshDelay = Integer.MAX_VALUE;
		} else if (autoRefreshDelay <= AdConstants.MAX_REFRESH_DELAY && autoRefreshDelay >= AdConstants.MIN_REFRESH_DELAY) {
			Logger2.debug(TAG, "refresh case: value = (between max-min): autoRefreshDelay:(use input value) " + autoRefreshDelay);
			this.autoRefreshDelay = autoRefreshDelay;
		} else if (autoRefreshDelay < AdConstants.MIN_REFRESH_DELAY) {
			Logger2.debug(TAG, "refresh case: value < min case: (take min_15) " + autoRefreshDelay);
			this.autoRefreshDelay = AdConstants.MIN_REFRESH_DELAY;
		} else if (autoRefreshDelay > AdConstants.MAX_REFRESH_DELAY) {
			//Integer.MAX_VALUE case
			if((int)autoRefreshDelay == Integer.MAX_VALUE){
				Logger2.debug(TAG, "refresh case: value > max, may be int.max:(use int.max. NO REFRESH)  " + autoRefreshDelay);
				this.autoRefreshDelay = autoRefreshDelay;
			}else{
				Logger2.debug(TAG, "refresh case: value > max & it is not integer.max:(so, use max_125)  " + autoRefreshDelay);
				this.autoRefreshDelay = AdConstants.MAX_REFRESH_DELAY;
			}
		}else {
			//this else case, will never happen, will put this as a safety fail case.
			// pub has not set anything.(default_60)
			Logger2.debug(TAG, "refresh: pub has not set anything.(use default_60):  " + autoRefreshDelay);
			this.autoRefreshDelay = AdConstants.DEFAULT_REFRESH_DELAY;
		}
		return this.autoRefreshDelay;
	}
	
	/**
	 * Returns the built URL of the last event of the given type, or null when no event matches.
	 */
	private String findTrackingUrl(ArrayList<TrackingEvent> events, EventType type){
		String url = null;
		for(TrackingEvent event: events){
			if(event.getEventType().equals(type)){
				url = event.buildUrl();
			}
		}
		return url;
	}
	
	/**
	 * Removes the preloaded video from the app's internal files directory; it does nothing when no
	 * preload has set a file name.
	 */
	private void deleteCachedFile(){
		if(context == null || TextUtils.isEmpty(cachedFileName)){
			return;
		}
        // The leading slash in cachedFileName still resolves under getFilesDir(), because
        // File(parent, child) treats the child as relative to the parent.
        File cacheVideo = new File(context.getFilesDir(), cachedFileName);
        if(cacheVideo.exists())
        	cacheVideo.delete();
	}
	
	/**
	 * Cancels every piece of work this loader may have started; each task is checked for null
	 * because a load may have used only one path or none.
	 */
	public void destroy(){
		deleteCachedFile();
		if(adRequest != null){
			adRequest.destroy();
		}
		if(vastRequest != null){
			vastRequest.destroy();
		}
		if(downloadTask != null){
			downloadTask.cancel(true);
		}
	}
	
	/**
	 * Callback that CreativeFactory reports to; this class implements it in CreativeCallback.
	 */
	public interface CreativeListener {
		public void onAdsLoaded(ArrayList<Ad2> ads);
		public void onError(AdException exception);
	}

	/**
	 * Handles banner and interstitial responses. On success it picks the refresh interval, builds
	 * an HTML creative from the first ad unit's first creative and renders it; on any error it
	 * normalises the client's refresh delay and writes it back into currentAd before reporting, so
	 * the next load keeps a valid interval.
	 */
	public class AdResponseHandler implements RequestCallback {
		@Override
		public void onResponse(HttpResponse response) {

			// A response that arrives without a current request cannot be used, so it is reported
			// as an error.
			if (currentAd == null) {
				listener.onError(new AdException("SDK internal error", "Successful chain response but has a null config to continue "));
				return;
			}

			int refreshSettingsIntervalVal = 0;
			int refreshSettingsMaxVal = 0;
			ArrayList<String> uriList = new ArrayList<String>();
			AdResponse2 ar2 = new AdResponse2(response.body);
			// An error body still normalises and stores the client's delay, so refresh keeps going
			// after a failed ad.
			if (ar2.isError()) {
				autoRefreshDelay = updateRefreshDelay(currentAd.autoRefreshDelay);
				currentAd.autoRefreshDelay = autoRefreshDelay;
				listener.onError(new AdException("SDK internal error", ar2.getErrorMessage()));
			} else {
				// A positive server delay on the first ad unit overrides the client values. An
				// autoRefreshMax of 0 skips the count check; otherwise refreshing stops once
				// refreshCount reaches it.
				if (ar2.adsResponse.adUnits.get(0).getRefreshDelay() > 0) {
					// Example: server delay 30, client autoRefreshMax 3 and refreshCount 3 fall
					// into the else branch; the interval becomes 0, which updateRefreshDelay then
					// turns into Integer.MAX_VALUE.
					if (currentAd.autoRefreshMax == 0 || (currentAd.refreshCount < currentAd.autoRefreshMax)) {
						refreshSettingsIntervalVal = ar2.adsResponse.adUnits.get(0).getRefreshDelay();
						refreshSettingsMaxVal = ar2.adsResponse.adUnits.get(0).getRefreshMax();
						Logger2.debug(TAG, "refresh: taking server values: autoRefreshDelay: " + refreshSettingsIntervalVal + " autoRefreshMax: " + refreshSettingsMaxVal);
					} else{
						// refresh limit reached, stop refreshing
						refreshSettingsIntervalVal = 0;
						refreshSettingsMaxVal = 0;
					}
				} else {
					if (currentAd.autoRefreshMax == 0 || (currentAd.refreshCount < currentAd.autoRefreshMax)) {
						refreshSettingsIntervalVal = currentAd.autoRefreshDelay;
						refreshSettingsMaxVal = currentAd.autoRefreshMax;
						Logger2.debug(TAG, "refresh: take client values: autoRefreshDelay: " + refreshSettingsIntervalVal + " autoRefreshMax: " + refreshSettingsMaxVal);
					}  else {
						// refresh limit reached, stop refreshing
						refreshSettingsIntervalVal = 0;
						refreshSettingsMaxVal = 0;
					}
				}

				// final value
				autoRefreshDelay = updateRefreshDelay(refreshSettingsIntervalVal);
				// Read after updateRefreshDelay has run, so the creative's display time equals the
				// normalised delay.
				int showDuration = AdLoader.this.autoRefreshDelay;
				refreshSettings = new RefreshSettings();
				refreshSettings.autoRefreshDelay = autoRefreshDelay;
				refreshSettings.autoRefreshMax = refreshSettingsMaxVal;

				adCreative = new AdCreativeData(currentAd);
				Logger2.debug(TAG, "refresh: show duration from ad: " + showDuration);
				adCreative.autoRefreshMax = refreshSettings.autoRefreshMax;
				adCreative.showDuration = showDuration;
				// Only the first ad unit and its first creative are used; any further units or
				// creatives are ignored.
				adCreative.width = ar2.adsResponse.adUnits.get(0).creatives.get(0).width;
				adCreative.height = ar2.adsResponse.adUnits.get(0).creatives.get(0).height;
				adCreative.type = HTML_TYPE;

				adCreative.chainEnabled = ar2.adsResponse.chainEnabled;

				// For tracking events
				adCreative.trackingData = ar2.adsResponse.adUnits.get(0).creatives.get(0).timestamp;
				adCreative.html = ar2.adsResponse.adUnits.get(0).creatives.get(0).getHtml();
				

				// Builds the tracking events from the creative timestamp and the response's medium
				// and record template; the impression and click URLs are then taken from these
				// events.
				TrackingEventFactory factory = new TrackingEventFactory(
						ar2.adsResponse.adUnits.get(0).creatives.get(0).timestamp,
						ar2.adsResponse.medium,
						ar2.adsResponse.recordTemplate);
				ArrayList<TrackingEvent> events = factory.buildEvents();
				adCreative.impressionUrl = findTrackingUrl(events, EventType.Impression);
				adCreative.clickUrl = findTrackingUrl(events, EventType.Click);

				try {
					creative = new CreativeFactory(context, new CreativeCallback());
				} catch (AdException e) {
					autoRefreshDelay = updateRefreshDelay(currentAd.autoRefreshDelay);
					currentAd.autoRefreshDelay = autoRefreshDelay;
					Logger2.logException(context, TAG, "CreativeFactory creation failed: " + Log.getStackTraceString(e));
					listener.onError(e);
					return;
				}
				creative.createCreative(adCreative);

				if (completed) {
					return;
				}
			}
		}

		@Override
		public void onFailure(Exception e, long parsingTime) {
			// In case on any error auto refresh the prior ad to load next add after previous
			// refresh interval provided
			autoRefreshDelay = updateRefreshDelay(currentAd.autoRefreshDelay);
			currentAd.autoRefreshDelay = autoRefreshDelay;
			listener.onError(new AdException("SDK internal error", "Invalid ad response: " + e.getMessage()));
		}

		@Override
		public void onErrorResponse(String error, long parsingTime) {
			// In case on any error auto refresh the prior ad to load next add after previous
			// refresh interval provided
			autoRefreshDelay = updateRefreshDelay(currentAd.autoRefreshDelay);
			currentAd.autoRefreshDelay = autoRefreshDelay;
			listener.onError(new AdException("SDK internal error", "Invalid ad response: " + error));
		}
	}

	/**
	 * Passes successful VAST responses to handleVastResponse, including the follow-ups that
	 * sendVastRequest starts, and reports failures to the listener.
	 */
	public class VastResponseHandler implements RequestCallback {
		@Override
		public void onResponse(HttpResponse response) {
			handleVastResponse(response);
		}

		@Override
		public void onFailure(Exception e, long parsingTime) {
			if (listener != null) {
				listener.onError(new AdException("SDK internal error", "Invalid ad response: " + e.getMessage()));
			}
		}

		@Override
		public void onErrorResponse(String error, long parsingTime) {
			if (listener != null) {
				listener.onError(new AdException("SDK internal error", "Invalid ad response: " + error));
			}
		}

	}

	/**
	 * Bridges CreativeFactory results to the ChainManagerListener and attaches the current
	 * refreshSettings on success.
	 */
	public class CreativeCallback implements CreativeListener {
		@Override
		public void onAdsLoaded(ArrayList<Ad2> ads) {
			// completed is set only after the listener has been told about the ads.
			if(listener != null){
				listener.onAdsLoaded(ads, refreshSettings);
				completed = true;
			}
		}

		@Override
		public void onError(AdException exception) {
		
			if(listener != null){
				// In case on any error auto refresh the prior ad to load next add after previous refresh interval provided
				Logger2.error(TAG, "Failed with  " + exception.getMessage());
			
				// A render failure also normalises and stores the client's delay, so the next
				// refresh uses a valid interval.
				autoRefreshDelay = updateRefreshDelay(currentAd.autoRefreshDelay);
				currentAd.autoRefreshDelay = autoRefreshDelay;
				
				listener.onError(exception);
			}
		}
	}
}
