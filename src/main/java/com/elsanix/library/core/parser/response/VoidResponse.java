/*
 * Object response type that ParsersFactory maps to VoidParser for parsing.
 */
package com.elsanix.library.core.parser.response;

public final class VoidResponse extends CraigslistResponse<Object> {
}
