/*
 * Ads response type that ParsersFactory maps to AdsLightweightParser.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Ads;

public final class AdsLightweightResponse extends CraigslistResponse<Ads> {
}
