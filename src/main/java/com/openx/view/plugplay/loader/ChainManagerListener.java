/*
 * Receives the result of an AdLoader run: the loaded ads with refresh settings, or an AdException
 * on any failure.
 */
package com.openx.view.plugplay.loader;

import com.openx.view.plugplay.error.AdException;
import com.openx.view.plugplay.models.Ad2;
import com.openx.view.plugplay.models.RefreshSettings;

import java.util.ArrayList;

//Callback for chain response
public interface ChainManagerListener {
    void onAdsLoaded(ArrayList<Ad2> ads, RefreshSettings refreshSettings);
    void onError(AdException e);
}
