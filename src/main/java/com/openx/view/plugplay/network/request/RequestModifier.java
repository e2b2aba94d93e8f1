/*
 * Implementations edit the given RequestParameters in place, since apply returns nothing.
 */
package com.openx.view.plugplay.network.request;

import com.openx.view.plugplay.network.params.RequestParameters;

/** Changes the parameters of each request built by RequestUrlFactory. */
public interface RequestModifier {
    void apply(RequestParameters parameters);
}
