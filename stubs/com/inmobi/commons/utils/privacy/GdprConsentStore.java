// Stand-in for the InMobi SDK (InMobi SDK internals): only the members this app calls.
package com.inmobi.commons.utils.privacy;

import org.json.JSONObject;

/** GDPR consent given to the SDK; none is given, so null is answered. */
public class GdprConsentStore {
    public static JSONObject getConsent() { return null; }
}
