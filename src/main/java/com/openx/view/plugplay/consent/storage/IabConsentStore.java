/*
 * Loads IAB consent values from the app's default shared preferences and keeps them current.
 * attach reads all five keys through loadConsent, then registers a listener that sends each
 * changed key back to readConsentValue, which updates the matching field. Only the GDPR flag and
 * the consent string have getters, and they hold their initial field values until attach runs with
 * the component enabled and a non-null context.
 */
package com.openx.view.plugplay.consent.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.openx.view.plugplay.signal.PlugPlayComponent;

public class IabConsentStore extends PlugPlayComponent {
    private static final String IAB_CONSENT_SUBJECT_TO_GDPR               = "IABConsent_SubjectToGDPR";
    private static final String IAB_CONSENT_CONSENT_STRING                = "IABConsent_ConsentString";
    private static final String IAB_CONSENT_PARSED_VENDOR_CONSENTS        = "IABConsent_ParsedVendorConsents";
    private static final String IAB_CONSENT_PARSED_PURPOSE_CONSENTS       = "IABConsent_ParsedPurposeConsents";
    private static final String IAB_CONSENT_CMP_PRESENT                   = "IABConsent_CMPPresent";


    private Context context;

    private String subjectToGdpr = "";

    private String consentString;

    private String purposeConsents;

    private String vendorConsents;

    private Boolean cmpPresent;

    private SharedPreferences preferences;

    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly, so a listener
     * stored nowhere else could be collected and stop receiving changes.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    @Override
    public void attach(Context context) {
        super.attach(context);
        this.context = context;
        // If the component is disabled or the context is null, nothing is read and no listener is
        // registered, so the fields keep their initial values.
        if(super.isEnabled() && context != null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // The first read runs before registration, so the fields are filled even if no
            // preference change ever fires.
            loadConsent(preferences);

            preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
                    readConsentValue(prefs, key);
                }
            };

            preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        }
    }

    private void loadConsent(SharedPreferences preferences) {
        readConsentValue(preferences, IAB_CONSENT_SUBJECT_TO_GDPR);
        readConsentValue(preferences, IAB_CONSENT_CONSENT_STRING);
        readConsentValue(preferences, IAB_CONSENT_CMP_PRESENT);
        readConsentValue(preferences, IAB_CONSENT_PARSED_PURPOSE_CONSENTS);
        readConsentValue(preferences, IAB_CONSENT_PARSED_VENDOR_CONSENTS);
    }

    /**
     * Stores the value for the given key in its field and returns it; unknown keys yield null.
     */
    private Object readConsentValue(SharedPreferences preferences, String key) {

        if(IAB_CONSENT_SUBJECT_TO_GDPR.equals(key)){
            subjectToGdpr = preferences.getString(IAB_CONSENT_SUBJECT_TO_GDPR, null);
            return subjectToGdpr;
        }

        if(IAB_CONSENT_CONSENT_STRING.equals(key)){
            consentString = preferences.getString(IAB_CONSENT_CONSENT_STRING, null);
            return consentString;
        }

        if(IAB_CONSENT_CMP_PRESENT.equals(key)){
            // A missing key yields false here, while a missing string key yields null.
            cmpPresent = preferences.getBoolean(IAB_CONSENT_CMP_PRESENT, false);
            return cmpPresent;
        }

        if(IAB_CONSENT_PARSED_PURPOSE_CONSENTS.equals(key)){
            purposeConsents = preferences.getString(IAB_CONSENT_PARSED_PURPOSE_CONSENTS, null);
            return purposeConsents;
        }

        if(IAB_CONSENT_PARSED_VENDOR_CONSENTS.equals(key)){
            vendorConsents = preferences.getString(IAB_CONSENT_PARSED_VENDOR_CONSENTS, null);
            return vendorConsents;
        }

        // Changes to unrelated preference keys end here and leave every field untouched.
        return null;
    }

    public String getSubjectToGdpr() {
        return subjectToGdpr;
    }

    public String getConsentString() {
        return consentString;
    }
}
