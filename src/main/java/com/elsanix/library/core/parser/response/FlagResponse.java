/*
 * Flag response type that ParsersFactory maps to FlagParser for parsing.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.Flag;

public final class FlagResponse extends CraigslistResponse<Flag> {
}
