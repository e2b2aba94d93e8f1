/*
 * AdReplyInfo response type that ParsersFactory maps to ReplyParser for parsing.
 */
package com.elsanix.library.core.parser.response;

import com.elsanix.library.model.AdReplyInfo;

public final class ReplyResponse extends CraigslistResponse<AdReplyInfo> {
}
