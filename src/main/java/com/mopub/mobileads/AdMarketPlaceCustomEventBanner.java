/*
 * Loads a banner from the ad marketplace and hands the built view to the banner listener. The
 * outer class forwards loading and invalidation to an anonymous CustomEventBannerCore, which
 * builds request parameters and asks the marketplace cache for a listing. The cache either renders
 * a stored listing at once, or calls back to fetch one over the network; the fetched response is
 * cached and its first listing rendered. Rendering wraps the listing in a model proxy, and the
 * view built from it records impressions by requesting the listing's impression URL. Missing
 * parameters report ADAPTER_CONFIGURATION_ERROR, and any failed, empty or null response reports
 * NETWORK_NO_FILL.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.mopub.common.AdMarketplaceUtil;
import com.mopub.model.AdMarketplaceResponse;
import com.mopub.model.Listing;
import com.mopub.net.AdMarketplaceNetworkService;
import com.mopub.network.TrackingRequest;

import java.util.Map;

public class AdMarketPlaceCustomEventBanner extends CustomEventBanner {

    private static final String TAG = AdMarketPlaceCustomEventBanner.class.getSimpleName();

    /**
     * Supplies the network-specific steps; loadBanner and onInvalidate below only delegate to it.
     */
    private CustomEventBannerCore core = new CustomEventBannerCore() {

        @Override
        public CustomEventBannerRelativeLayout buildRootAdView(final Context context, final CustomEventBannerModel model) {
            // The returned layout names itself after this class and records impressions by
            // requesting the model's impression URL.
            return new CustomEventBannerRelativeLayout(context) {

                @Override
                public String name() {
                    return AdMarketPlaceCustomEventBanner.class.getName();
                }

                @Override
                public void trackNativeImpression(TrackingRequest.Listener networkListener) {
                    // A null model or an empty URL skips the request, so networkListener is not
                    // called in that case.
                    final String impressionUrl = (model != null) ? model.getImpressionUrl() : null;
                    if (!TextUtils.isEmpty(impressionUrl)) {
                        AdMarketplaceUtil.NETWORK_SERVICE.executeRequest(impressionUrl, context, networkListener);
                    }
                }

            };
        }

        @Override
        public void loadBannerInternal(final Context context, final Map<String, Object> localExtras, final Map<String, String> serverExtras) {
            // The Runnable given to buildRequestParams reports ADAPTER_CONFIGURATION_ERROR
            // whenever it is run.
            final Map<String, String> params = AdMarketplaceUtil.buildRequestParams(context, localExtras, serverExtras,
                    new Runnable() {
                        @Override
                        public void run() {
                            getCustomEventBannerListener().onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
                        }
                    });
            // Null or empty params end the load with ADAPTER_CONFIGURATION_ERROR in the else
            // branch below.
            if (params != null && !params.isEmpty()) {
                // getFromCache picks the path: render receives a cached listing directly, while
                // request receives the cache key listingHash and the params to fetch with.
                AdMarketplaceUtil.getFromCache(context, params, new AdMarketplaceUtil.CheckCacheListener() {
                    @Override
                    public void render(Context context, Listing listing, Map<String, String> query) {
                        renderListing(context, listing);
                    }

                    @Override
                    public void request(final Context context, final int listingHash, Map<String, String> requestParams) {
                        AdMarketplaceUtil.NETWORK_SERVICE.executeRequest(requestParams, new AdMarketplaceNetworkService.NetworkListener() {

                            @Override
                            public void onResponse(final AdMarketplaceResponse response) {
                                if (response != null) {
                                    // A failed response logs its error message and reports
                                    // NETWORK_NO_FILL.
                                    if (response.isFailed()) {
                                        Log.e(TAG, "" + response.getErrorMessage());
                                        getCustomEventBannerListener().onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
                                    } else {
                                        final AdMarketplaceUtil.AdMarketplaceResponseWithIndex responseWithIndex = new AdMarketplaceUtil.AdMarketplaceResponseWithIndex(response);
                                        // The response is cached under listingHash only when it
                                        // has at least one listing, so later loads can render it
                                        // from the cache; an empty response is reported as no
                                        // fill.
                                        if (responseWithIndex.hasNext()) {
                                            AdMarketplaceUtil.CACHE.put(listingHash, responseWithIndex);
                                            renderListing(context, responseWithIndex.next());
                                        } else {
                                            getCustomEventBannerListener().onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
                                        }
                                    }
                                } else {
                                    // A null response counts as no fill, as does a transport
                                    // failure in onFailure.
                                    getCustomEventBannerListener().onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                getCustomEventBannerListener().onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
                            }
                        });

                    }
                });
            } else {
                getCustomEventBannerListener().onBannerFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
            }
        }

        // Shared by the cache and network paths: the listing is wrapped in a model proxy before
        // the view is built, and the view is reported as loaded.
        private void renderListing(final Context context, final Listing listing) {
            Log.d(TAG, "AdMarketplace request successful.");
            final View adView = buildAdView(context, proxyModel(listing));
            getCustomEventBannerListener().onBannerLoaded(adView);
        }

    };

    @Override
    protected void loadBanner(
            Context context,
            CustomEventBannerListener customEventBannerListener,
            Map<String, Object> localExtras,
            Map<String, String> serverExtras) {
        core.loadBanner(
                context,
                customEventBannerListener,
                localExtras,
                serverExtras
        );
    }

    @Override
    protected void onInvalidate() {
        core.onInvalidate();
    }

    /**
     * Each getter reads the wrapped Listing at call time instead of copying its values, so the
     * model reflects that Listing's current state.
     */
    private CustomEventBannerModel proxyModel(final Listing model) {
        return new CustomEventBannerModel() {
            @Override
            public String getImageUrl() {
                return model.getImageUrl();
            }

            @Override
            public String getTitle() {
                return model.getTitle();
            }

            @Override
            public String getDescription() {
                return model.getDescription();
            }

            @Override
            public String getDisplayUrl() {
                return model.getDisplayUrl();
            }

            @Override
            public String getClickUrl() {
                return model.getClickUrl();
            }

            @Override
            public String getImpressionUrl() {
                return model.getImpressionUrl();
            }
        };
    }

}
