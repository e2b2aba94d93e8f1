/*
 * String response type that ParsersFactory maps to RawParser, returning HTML unchanged.
 */
package com.elsanix.library.core.parser.response;

public final class RawResponse extends CraigslistResponse<String> {
}
