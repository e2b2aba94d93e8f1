// Stand-in for the MoPub SDK 5.x: only the members this app calls.
package com.mopub.common.privacy;

import com.mopub.mobileads.MoPubErrorCode;

/** Consent state: GDPR is taken not to apply, and no consent dialog can be loaded. */
public class PersonalInfoManager {
    public Boolean gdprApplies() { return Boolean.FALSE; }

    public ConsentStatus getPersonalInfoConsentStatus() { return ConsentStatus.UNKNOWN; }

    /**
     * Always fails here; MoPub's manager loads a consent dialog from the network.
     */
    public void loadConsentDialog(ConsentDialogListener listener) {
        listener.onConsentDialogLoadFailed(MoPubErrorCode.INTERNAL_ERROR);
    }

    public boolean showConsentDialog() { return false; }
}
