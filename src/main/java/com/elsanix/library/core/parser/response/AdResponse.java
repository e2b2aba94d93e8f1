/*
 * Single-Ad response type, which ParsersFactory pairs with AdParser.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Ad;

public final class AdResponse extends CraigslistResponse<Ad> {
}
