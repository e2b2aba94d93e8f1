// Stand-in for the MoPub SDK 5.x (native ads): only the members this app calls.
package com.mopub.nativeads;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.TreeMap;

import org.json.JSONObject;

/** Wraps a list adapter and places native ads at the positions their responses give. */
public class MoPubAdAdapter extends BaseAdapter {
    private final Activity activity;
    private final BaseAdapter original;
    private final TreeMap<Integer, JSONObject> ads = new TreeMap<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };
    private MoPubStaticNativeAdRenderer renderer;
    private boolean destroyed;

    public MoPubAdAdapter(Activity activity, BaseAdapter original, MoPubNativeAdPositioning.MoPubServerPositioning positioning) {
        this.activity = activity;
        this.original = original;
        original.registerDataSetObserver(observer);
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) { this.renderer = renderer; }

    public void loadAds(String adUnitId) {
        NativeAdRequest.load(adUnitId, new NativeAdRequest.Callback() {
            @Override
            public void onAd(JSONObject ad) {
                if (!destroyed && renderer != null) {
                    // In this stub each response adds one ad at its own "position" (2 when
                    // absent), capped at the current count and moved past taken slots. The
                    // positioning argument is ignored. MoPub's adapter with server positioning
                    // places ads at the positions and repeat interval the server sends.
                    int position = Math.min(ad.optInt("position", 2), getCount());
                    while (ads.containsKey(position)) {
                        position++;
                    }
                    ads.put(position, ad);
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void clearAds() {
        ads.clear();
        notifyDataSetChanged();
    }

    public void destroy() {
        destroyed = true;
        clearAds();
        original.unregisterDataSetObserver(observer);
    }

    private int originalPosition(int position) {
        return position - ads.headMap(position).size();
    }

    @Override
    public int getCount() { return original.getCount() + ads.size(); }

    @Override
    public Object getItem(int position) {
        return ads.containsKey(position) ? ads.get(position) : original.getItem(originalPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return ads.containsKey(position) ? -position - 1 : original.getItemId(originalPosition(position));
    }

    @Override
    public int getViewTypeCount() { return original.getViewTypeCount() + 1; }

    @Override
    public int getItemViewType(int position) {
        return ads.containsKey(position) ? original.getViewTypeCount() : original.getItemViewType(originalPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        JSONObject ad = ads.get(position);
        if (ad == null) {
            return original.getView(originalPosition(position), convertView, parent);
        }
        View view = convertView != null ? convertView : renderer.createAdView(activity, parent);
        renderer.renderAdView(view, ad);
        return view;
    }
}
