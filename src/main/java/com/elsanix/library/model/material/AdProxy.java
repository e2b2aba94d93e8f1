/*
 * Wraps an Ad to derive display values from it. getReplyPhones splits the ad's reply phone text
 * into several numbers and passes each through formatPhone, which falls back to the raw text when
 * formatting gives nothing.
 */
package com.elsanix.library.model.material;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.elsanix.library.model.Ad;
import com.velvetro.app.VelvetroApplication;
import com.velvetro.utils.common.device.Compatibility;
import com.velvetro.utils.common.helpers.Logger;
import com.velvetro.utils.common.helpers.string.StringTrimmer;

import java.util.Locale;

public final class AdProxy {
    private static final String TAG = AdProxy.class.getSimpleName();

    private final Ad ad;

    private Ad getAd() {
        return ad;
    }

    public AdProxy(Ad ad) {
        this.ad = ad;
    }

    /**
     * From Lollipop on, formatting uses the default locale's country. A null result or any
     * exception returns the input unchanged, and the exception is logged only in debug builds.
     */
    private String formatPhone(String phone) {
        try {
            String formatted = Compatibility.atLeastLollipop21() ?
                    PhoneNumberUtils.formatNumber(phone, Locale.getDefault().getCountry()) :
                    PhoneNumberUtils.formatNumber(phone);
            if (formatted != null) {
                return formatted;
            }
        } catch (Exception e) {
            if (VelvetroApplication.DEBUG) {
                Logger.e(TAG, null, e);
            }
        }

        return phone;
    }

    /**
     * Returns null, not an empty array, when there is no ad or its reply phone is empty.
     */
    public String[] getReplyPhones() {
        String[] phones = null;

        String replyPhone = null;
        Ad ad = getAd();
        if (ad != null) {
            replyPhone = ad.getReplyPhone();
        }

        if (!TextUtils.isEmpty(replyPhone)) {
            // Splits on '.', ',', ';', '/' or a backslash, so "555 1234; 555 9876" gives two
            // parts, each trimmed of spaces before formatting; split drops trailing empty parts.
            phones = replyPhone.split("\\.|,|;|/|\\\\");
            if (phones != null) {
                for (int i = 0; i < phones.length; i++) {
                    phones[i] = formatPhone(StringTrimmer.trim(phones[i], " "));
                }
            }
        }

        return phones;
    }
}
