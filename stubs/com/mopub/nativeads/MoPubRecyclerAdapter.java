// Stand-in for the MoPub SDK 5.x (native ads): only the members this app calls.
package com.mopub.nativeads;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.TreeMap;

import org.json.JSONObject;

/** Wraps a RecyclerView adapter and places the last load's native ad at the position its response gives, once the list's own items reach it. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class MoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int AD_VIEW_TYPE = -56;
    private final Activity activity;
    private final RecyclerView.Adapter original;
    private final TreeMap<Integer, JSONObject> ads = new TreeMap<>();
    // Only onChanged is overridden, so range inserts, removals and moves from the wrapped adapter
    // leave the ads where they stand. MoPub's adapter also follows those range notifications.
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            place();
            notifyDataSetChanged();
        }
    };
    private MoPubStaticNativeAdRenderer renderer;
    private MoPubNativeAdLoadedListener adLoadedListener;
    private JSONObject ad;
    private boolean destroyed;

    public MoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter<?> original, MoPubNativeAdPositioning.MoPubServerPositioning positioning) {
        this.activity = activity;
        this.original = original;
        original.registerAdapterDataObserver(observer);
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) { this.renderer = renderer; }

    public void setAdLoadedListener(MoPubNativeAdLoadedListener listener) { this.adLoadedListener = listener; }

    // Only the last load's single ad is kept in this stub, at its response's position. MoPub's
    // adapter with server positioning fills every position the server's positioning gives,
    // repeating at its interval.
    public void loadAds(String adUnitId) {
        NativeAdRequest.load(adUnitId, new NativeAdRequest.Callback() {
            @Override
            public void onAd(JSONObject ad) {
                if (destroyed || renderer == null) {
                    return;
                }
                // a new load replaces the earlier ads
                clearAds();
                MoPubRecyclerAdapter.this.ad = ad;
                place();
                notifyDataSetChanged();
            }
        });
    }

    /** The last load's ad stands at its position while the list's own items reach it, and waits while they don't. */
    private void place() {
        int position = ad != null ? ad.optInt("position", 2) : -1;
        boolean reached = ad != null && position < original.getItemCount();
        if (reached && !ads.containsKey(position)) {
            ads.put(position, ad);
            if (adLoadedListener != null) {
                adLoadedListener.onAdLoaded(position);
            }
        } else if (!reached && ads.containsKey(position)) {
            ads.remove(position);
            if (adLoadedListener != null) {
                adLoadedListener.onAdRemoved(position);
            }
        }
    }

    public void clearAds() {
        Integer[] positions = ads.keySet().toArray(new Integer[0]);
        ads.clear();
        ad = null;
        notifyDataSetChanged();
        for (Integer position : positions) {
            if (adLoadedListener != null) {
                adLoadedListener.onAdRemoved(position);
            }
        }
    }

    public void destroy() {
        destroyed = true;
        clearAds();
        original.unregisterAdapterDataObserver(observer);
    }

    /** The position in the wrapped adapter, or -1 for an ad. */
    public int getOriginalPosition(int position) {
        return ads.containsKey(position) ? -1 : position - ads.headMap(position).size();
    }

    @Override
    public int getItemCount() {
        return original.getItemCount() + ads.size();
    }

    @Override
    public int getItemViewType(int position) {
        return ads.containsKey(position) ? AD_VIEW_TYPE : original.getItemViewType(getOriginalPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_VIEW_TYPE) {
            return new RecyclerView.ViewHolder(renderer.createAdView(activity, parent)) {
            };
        }
        return original.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JSONObject ad = ads.get(position);
        if (ad != null) {
            renderer.renderAdView(holder.itemView, ad);
        } else {
            original.onBindViewHolder(holder, getOriginalPosition(position));
        }
    }
}
