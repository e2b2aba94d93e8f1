// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.ads;

import android.app.Activity;
import android.content.Context;

public class InMobiAdRequest {
    public enum MonetizationContext {
        MONETIZATION_CONTEXT_ACTIVITY, MONETIZATION_CONTEXT_OTHER;

        public static MonetizationContext fromContext(Context context) {
            return context instanceof Activity ? MONETIZATION_CONTEXT_ACTIVITY : MONETIZATION_CONTEXT_OTHER;
        }
    }
}
