// Stand-in for the MoPub SDK 5.x (native ads): only the members this app calls.
package com.mopub.nativeads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MoPub;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/** Asks the ad server for one native ad of a unit; a JSON body with a "title" is an ad. */
final class NativeAdRequest {
    interface Callback {
        void onAd(JSONObject ad);
    }

    static void load(final String adUnitId, final Callback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(MoPub.AD_SERVER_URL + "?id="
                            + URLEncoder.encode(adUnitId, "UTF-8") + "&native=1").openConnection();
                    if (connection.getResponseCode() != 200) {
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    final JSONObject ad = new JSONObject(out.toString("UTF-8"));
                    if (ad.has("title")) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onAd(ad);
                            }
                        });
                    }
                } catch (Exception ignored) {
                    // no fill
                }
            }
        }).start();
    }
}
