/*
 * OneTime response type that ParsersFactory maps to OneTimeParser for parsing.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.OneTime;

public final class OneTimeResponse extends CraigslistResponse<OneTime> {
}
