/*
 * Only a container for the nested ViewListener interface; the outer class has no members of its
 * own.
 */
package com.openx.view.plugplay.views.container;

import com.openx.view.plugplay.models.ad.AdProperties;

public class ViewCallbacks {

    /** Receives messages and warnings from a placement and supplies its ad properties. */
    public interface ViewListener {
        AdProperties getAdProperties();

        void onMessage(String message);

        void onWarning(String warning);
    }
}
