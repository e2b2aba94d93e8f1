/*
 * Ads response type that ParsersFactory maps to AdsRssParser for parsing.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Ads;

public final class AdsRssResponse extends CraigslistResponse<Ads> {
}
