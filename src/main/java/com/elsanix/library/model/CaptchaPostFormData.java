package com.elsanix.library.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Builds form data whose first field is the captcha response, followed by one hidden field for
 * each usable entry in the extra field maps.
 */
public final class CaptchaPostFormData extends PostFormData {

    public CaptchaPostFormData(String responseKey, String responseValue) {
        this(responseKey, responseValue, null);
    }

    public CaptchaPostFormData(String responseKey, String responseValue,
                               ArrayList<HashMap<String, String>> fields) {
        addField(new CaptchaPostFieldData(responseKey, responseValue));
        // With null or empty maps, the form holds only the response field.
        if (fields == null || fields.isEmpty()) return;
        for (HashMap<String, String> field :
                fields) {
            if (field == null) continue;
            for (String key : field.keySet()) {
                String value = field.get(key);
                // Null maps and entries with an empty key or value are skipped. For example, {a=1,
                // b=""} adds only a=1. Within each map, fields follow HashMap key order, not the
                // order they were inserted.
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    addField(new CaptchaPostFieldData(key, value));
                }
            }
        }
    }
}
