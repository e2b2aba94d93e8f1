// Stand-in for the MoPub SDK 5.x (native ads): only the members this app calls.
package com.mopub.nativeads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Map;

import org.json.JSONObject;

/** Shows a native ad (JSON: title, text, clk, extras) in the binder's layout. */
public class MoPubStaticNativeAdRenderer {
    private final ViewBinder binder;

    public MoPubStaticNativeAdRenderer(ViewBinder binder) { this.binder = binder; }

    View createAdView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(binder.layoutId, parent, false);
    }

    /**
     * mainImageId is never read here, so no main image is loaded. MoPub's static renderer also
     * loads the main image and icon into their bound views.
     */
    void renderAdView(final View view, final JSONObject ad) {
        setText(view, binder.titleId, ad.optString("title"));
        setText(view, binder.textId, ad.optString("text"));
        JSONObject extras = ad.optJSONObject("extras");
        for (Map.Entry<String, Integer> extra : binder.extras.entrySet()) {
            setText(view, extra.getValue(), extras != null ? extras.optString(extra.getKey()) : "");
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = ad.optString("clk");
                if (!url.isEmpty()) {
                    v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });
    }

    private static void setText(View root, int id, String text) {
        View view = id != 0 ? root.findViewById(id) : null;
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
