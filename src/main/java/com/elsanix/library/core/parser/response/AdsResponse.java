/*
 * Ads response type that ParsersFactory maps to AdsParser for parsing.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Ads;

public final class AdsResponse extends CraigslistResponse<Ads> {
}
