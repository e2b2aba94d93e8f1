/*
 * Ad response type that ParsersFactory maps to ContactInfoParser for parsing.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Ad;

public final class ContactInfoResponse extends CraigslistResponse<Ad> {
}
