/*
 * Builds a form-encoded request body for the AppRelated service from validated extras and reads
 * fields back out of such a body. buildRequestBody uses the same validation and params extraction
 * as the other ExtrasUtil users. It then adds lower-cased query terms, a user agent resolved from
 * params, shared preferences or the context, an optional device id and the pid from server extras.
 * extractParam and extractUserAgent search a built FormBody by field name.
 */
package com.mopub.common;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.mopub.net.AppRelatedNetworkService;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/** Builds AppRelated request bodies and reads parameters back from them. */
public final class AppRelatedUtil {
    private final static String TAG = "AppRelatedUtil";

    /**
     * Shared network service instance held for callers.
     */
    public final static AppRelatedNetworkService NETWORK_SERVICE = new AppRelatedNetworkService();

    /**
     * extras
     */
    public static final String EXTRA_PID = "pid";
    private static final String[] SERVER_EXTRAS_ARR = new String[] { EXTRA_PID };

    private static final String[] LOCAL_EXTRAS_ARR = new String[] { ExtrasUtil.EXTRA_PARAMS };

    private static boolean serverExtrasAreValid(@Nullable Map<String, String> serverExtras) {
        return Utils.extrasAreValid(serverExtras, SERVER_EXTRAS_ARR);
    }

    private static boolean localExtrasAreValid(@Nullable Map<String, Object> localExtras) {
        return Utils.extrasAreValid(localExtras, LOCAL_EXTRAS_ARR);
    }

    private static void onError(@Nullable Runnable onError) {
        if (onError != null) {
            onError.run();
        }
    }

    private static ExtrasUtil extrasValidator = new ExtrasUtil() {
        @Override
        public String[] validServerExtras() {
            return SERVER_EXTRAS_ARR;
        }

        @Override
        public String[] validLocalExtras() {
            return LOCAL_EXTRAS_ARR;
        }
    };

    /**
     * Runs onError and returns null when validation fails or params cannot be extracted. Fields
     * are added in a fixed order: keyphrase, subcat, cat, ua, uuid, pid.
     */
    @Nullable
    public static RequestBody buildRequestBody(Context context,
            @Nullable Map<String, Object> localExtras,
            @Nullable Map<String, String> serverExtras,
            @Nullable Runnable onError) {
        if (!extrasValidator.areServerExtrasValid(serverExtras)) {
            onError(onError);
            return null;
        }

        if (!extrasValidator.areLocalExtrasValid(localExtras)) {
            onError(onError);
            return null;
        }

        Map<String, String> params = extrasValidator.extractParams(localExtras);
        if (params == null) {
            onError(onError);
            return null;
        }

        FormBody.Builder builder = new FormBody.Builder();
        // Each term is lower-cased through Utils and left out by addToRequestBody when empty.
        addToRequestBody(builder, "keyphrase",
                Utils.lowerCaseValue(params.get("keyphrase")));
        addToRequestBody(builder, "subcat",
                Utils.lowerCaseValue(params.get("subcat")));
        addToRequestBody(builder, "cat",
                Utils.lowerCaseValue(params.get("cat")));
        // A non-empty ua from params is stored in shared preferences; otherwise the stored value,
        // or failing that one read from the context, is used.
        String ua = params.get("ua");
        if (TextUtils.isEmpty(ua)) {
            ua = Utils.getStringFromSharedPref(context, "mopub_store", "ua");
            if (ua == null) {
                ua = Utils.extractUserAgent(context);
            }
        } else {
            Utils.putStringToSharedPref(context, "mopub_store", "ua", ua);
        }
        // Added directly rather than through addToRequestBody, so ua is not checked for emptiness.
        builder.add("ua", ua);
        String uuidUI = Utils.uuidUI();
        if (!TextUtils.isEmpty(uuidUI)) {
            builder.add("uuid", uuidUI);
        }
        builder.add(EXTRA_PID, serverExtras.get(EXTRA_PID));

        return builder.build();
    }


    private static void addToRequestBody(@Nullable FormBody.Builder builder, @Nullable String key, @Nullable String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            if (builder != null) {
                builder.add(key, value);
            }
        }
    }

    /**
     * Shorthand for extractParam with the single name "ua".
     */
    @Nullable
    public static String extractUserAgent(@Nullable RequestBody requestBody) {
        return extractParam(requestBody, "ua");
    }

    /**
     * Scans form fields in body order and returns the value of the first whose name matches any
     * given name, ignoring case. Example: for fields ua=X and pid=7, extractParam(body, "PID")
     * returns "7". A non-form body or an empty name list gives null.
     */
    @Nullable
    public static String extractParam(@Nullable RequestBody requestBody, @Nullable String... param) {
        if (requestBody instanceof FormBody && param != null && param.length > 0) {
            FormBody formBody = (FormBody) requestBody;
            String fbName;
            for (int i = 0, size = formBody.size(); i < size; i++) {
                fbName = formBody.name(i);
                for (int j = 0; j < param.length; j++) {
                    if (("" + param[j]).equalsIgnoreCase(fbName)) {
                        return formBody.value(i);
                    }
                }
            }
        }

        return null;
    }
}
