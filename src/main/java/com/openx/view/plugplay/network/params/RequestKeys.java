/*
 * Query parameter names kept in one place, so code that builds requests and code that reads them
 * use the same keys.
 */
package com.openx.view.plugplay.network.params;

/** Query keys of an ad request. */
public class RequestKeys {
    public static final String IS_VIDEO = "vid";
    public static final String MIME_TYPES = "vmimes";
    public static final String OPENRTB = "openrtb";
}
