/*
 * Two kinds of GET share one OkHttp client through get(). The first is a listings request: its URL
 * is built from a parameter map, and the parsed body is posted to the main thread. The second is a
 * tracking ping whose listener is called on OkHttp's callback thread. Both calls return at once,
 * and results arrive later through the callbacks. The service holds only a main-thread Handler, so
 * one instance can serve many requests.
 */
package com.mopub.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mopub.common.HttpClientHolder;
import com.mopub.model.AdMarketplaceResponse;
import com.mopub.network.TrackingRequest;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * AdMarketplace calls: a listings request (GET on the "url" parameter with the others as query)
 * and impression pings. Results are delivered on the main thread.
 */
public final class AdMarketplaceNetworkService {

    public interface NetworkListener {
        void onResponse(AdMarketplaceResponse response);

        void onFailure(Throwable e);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void executeRequest(Map<String, String> params, final NetworkListener listener) {
        HttpUrl.Builder url = HttpUrl.get(params.get("url")).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!"url".equals(param.getKey())) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        get(url.build().toString(), new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                AdMarketplaceResponse parsed = null;
                try {
                    if (response.isSuccessful()) {
                        // A non-2xx status leaves parsed null, so listener.onResponse gets null
                        // both for a bad status and for a body Gson cannot parse; only
                        // network-level failures reach onFailure.
                        parsed = new Gson().fromJson(response.body().string(), AdMarketplaceResponse.class);
                    }
                } catch (RuntimeException e) {
                    // an unreadable answer counts as no answer
                } finally {
                    // Closing in finally releases the connection whether or not the body was read
                    // or parsed.
                    response.close();
                }
                final AdMarketplaceResponse result = parsed;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(result);
                    }
                });
            }
        });
    }

    /**
     * Unlike the listings call, callbacks here run on the OkHttp thread, and any completed
     * response counts as success, whatever its status code.
     */
    public void executeRequest(final String url, Context context, final TrackingRequest.Listener listener) {
        get(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onErrorResponse(e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read; closing it lets the client reuse the connection.
                response.close();
                if (listener != null) {
                    listener.onResponse(url);
                }
            }
        });
    }

    private static void get(String url, Callback callback) {
        HttpClientHolder.getOkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }
}
