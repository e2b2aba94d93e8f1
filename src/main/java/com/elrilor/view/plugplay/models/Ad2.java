package com.elrilor.view.plugplay.models;

import android.view.View;

import com.elrilor.view.plugplay.ads.Ad;
import com.elrilor.view.plugplay.ads.CreativeModel;

/** An ad built by the loader from one response. */
public class Ad2 extends Ad {
    public Ad2(View view, CreativeModel creativeModel) {
        super(view, creativeModel);
    }
}
