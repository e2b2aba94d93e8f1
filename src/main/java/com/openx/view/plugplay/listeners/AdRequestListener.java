/*
 * Callback contract for an ad request: readiness, success with a parsed result, or failure with an
 * exception.
 */
package com.openx.view.plugplay.listeners;

import com.openx.view.plugplay.error.AdException;
import com.openx.view.plugplay.models.events.AdParseResult;

public interface AdRequestListener {

    void onReady();

    void onRequestSucceeded(AdParseResult adParseResult);

    void onRequestFailed(AdException adException);

}
