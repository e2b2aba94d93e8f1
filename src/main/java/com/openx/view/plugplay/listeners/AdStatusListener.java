/*
 * Callbacks carrying status messages, warnings, errors, and a final done signal.
 */
package com.openx.view.plugplay.listeners;

import com.openx.view.plugplay.error.AdException;

public interface AdStatusListener {

    void onMessage(String message) ;

    void onError(AdException adException) ;

    void onWarning(String warning) ;

    void onDone();

}
