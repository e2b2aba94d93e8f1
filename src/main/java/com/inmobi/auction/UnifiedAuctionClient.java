/*
 * Builds a JSON auction request from the ad request data, posts it asynchronously and reports the
 * outcome through the caller's listener. Each ad item becomes an entry with its impression id and
 * auction meta. Items tied to a cached Asplc are kept only when their adapter reports an ad, and
 * they may gain a dynamic bid. The post runs on the shared AsyncTask thread pool, and the started
 * task is stored in a field. Exceptions raised while building the request reach the listener as
 * failures instead of propagating.
 */
package com.inmobi.auction;

import android.os.AsyncTask;

import com.aerserv.sdk.adapter.ISupportDynamicPrice;
import com.aerserv.sdk.adapter.ThirdPartyProvider;
import com.aerserv.sdk.http.HttpPostListenerTask;
import com.aerserv.sdk.http.HttpTaskListener;
import com.aerserv.sdk.model.Asplc;
import com.aerserv.sdk.utils.AerServLog;
import com.aerserv.sdk.utils.VersionUtils;
import com.inmobi.ads.core.AdItem;
import com.inmobi.ads.core.AdRequestData;
import com.inmobi.unified.core.SdkCore;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UnifiedAuctionClient {
    private static final String TAG = TaskCanceller.class.getSimpleName();

    /**
     * Starts null and is overwritten with the newest post task on each successful build, so
     * earlier tasks are not kept.
     */
    private HttpPostListenerTask pendingTask = null;

    public final void sendAuctionRequest(AdRequestData adRequestData, boolean isTest, HttpTaskListener httpTaskListener) {
        // On versions not above 14 no request is built. The listener gets an immediate success
        // call with null and zero arguments.
        if (!VersionUtils.isCurrentVersionGreaterThan(14)) {
            httpTaskListener.onHttpTaskSuccess(null, 0, null, null);
        } else {
            try {
                JSONObject auctionRoot = new JSONObject();
                auctionRoot.put("requestId", adRequestData.requestId);
                auctionRoot.put("adType", adRequestData.adType);

                JSONArray ads = new JSONArray();
                for (AdItem adItem : adRequestData.adItems) {
                    JSONObject categoryObject = new JSONObject();
                    categoryObject.put("impressionId", adItem.impressionId);
                    categoryObject.put("adAuctionMeta", adItem.getAdAuctionMeta());

                    Asplc cachedAsplc;
                    // The assignment inside the condition looks up the cached Asplc only when an
                    // auction id exists. Without a cache hit, the item is added unchanged.
                    if (adItem.getAuctionId() != null && (cachedAsplc = Asplc.getAsplc(adItem.getAuctionId())) != null) {
                        ThirdPartyProvider adapter = ThirdPartyProvider.getInstance(cachedAsplc, adRequestData.requestId, cachedAsplc.getJsonObject(), String.valueOf(adRequestData.placementId), isTest);
                        // On a cache hit, the item is left out of the request unless an adapter
                        // instance exists and reports a loaded ad.
                        if (adapter != null && adapter.hasAd()) {
                            // The class name is built by convention: adapter name X gives
                            // com.aerserv.sdk.adapter.XInterstitialAdapter.
                            String classAdapterStr = "com.aerserv.sdk.adapter." + cachedAsplc.getAdapterName() + "InterstitialAdapter";
                            try {
                                // A dynamic bid is attached only if that class implements
                                // ISupportDynamicPrice and a price is cached. If the class is
                                // missing, the bid is skipped but the item is still added.
                                if (ISupportDynamicPrice.class.isAssignableFrom(Class.forName(classAdapterStr)) && cachedAsplc.getDynamicPrice() != null) {
                                    categoryObject.put("dynamicBid", cachedAsplc.getDynamicPrice());
                                }
                            } catch (ClassNotFoundException e) {
                                AerServLog.d(TAG, "Adapter class not found for " + classAdapterStr + ".");
                            }
                            ads.put(categoryObject);
                        }
                    } else {
                        ads.put(categoryObject);
                    }
                    AerServLog.d(TAG, "Adding ad: " + categoryObject.toString());
                }
                auctionRoot.put("ads", ads);
                auctionRoot.put("adSetAuctionMeta", adRequestData.adSetAuctionMeta);

                String auctionUrl = "https://ua.auction.example/sdk/ua/";
                AerServLog.d(TAG, "Sending post to UA: " + auctionRoot.toString());
                // The timeout is the AerServ adapter config's timeoutMs minus 10, so 3000 gives
                // 2990. If the config lookup yields null, the resulting exception lands in the
                // generic catch below.
                pendingTask = new HttpPostListenerTask(auctionUrl, auctionRoot.toString(), httpTaskListener, SdkCore.getInstance().getAdapterConfig("AerServ").timeout.timeoutMs - 10);

                // Uses the shared thread pool, so this post can run in parallel with other
                // AsyncTasks instead of queueing on the serial default executor.
                pendingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (JSONException e) {
                AerServLog.d(TAG, "Error occurred while parsing muttResponse: " + e.getMessage());
                // Both catch blocks report failure with the auction URL and status 0, so the
                // listener hears back even when no request was sent.
                httpTaskListener.onHttpTaskFailure("https://ua.auction.example/sdk/ua/", 0);
            } catch (Exception e) {
                AerServLog.d(TAG, "Something went wrong with the Unified Auction request.");
                httpTaskListener.onHttpTaskFailure("https://ua.auction.example/sdk/ua/", 0);
            }
        }

    }
}
