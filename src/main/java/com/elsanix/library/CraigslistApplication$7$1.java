/*
 * Swrve silent-push listener that passes each push's JSON, with outer.this$0, to
 * CraigslistApplication.access$2100; the context argument is not used.
 */
package com.elsanix.library;

import android.content.Context;

import com.swrve.sdk.SwrveSilentPushListener;

import org.json.JSONObject;

class CraigslistApplication$7$1 implements SwrveSilentPushListener {
    final CraigslistApplication$7 outer;

    CraigslistApplication$7$1(CraigslistApplication$7 outer) {
        this.outer = outer;
    }

    @Override
    public void onSilentPush(Context context, JSONObject jsonObject) {
        CraigslistApplication.access$2100(outer.this$0, jsonObject);
    }
}
