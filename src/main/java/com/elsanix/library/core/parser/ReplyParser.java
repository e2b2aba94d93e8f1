/*
 * Parser producing AdReplyInfo that only supplies its XSLT stylesheet file name.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.AdReplyInfo;

public final class ReplyParser extends BaseParser<AdReplyInfo> {
	@Override
	public String xsltFileName() {
		return "listing_reply_2.3.xsl";
	}
}
