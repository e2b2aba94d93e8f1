/*
 * Ads response type that ParsersFactory maps to BestOfParser for parsing.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Ads;

public final class BestOfAdsResponse extends CraigslistResponse<Ads> {
}
