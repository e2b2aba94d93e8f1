/*
 * Parser for PostResultContainer results that only names its XSLT stylesheet file.
 */
package com.elsanix.library.core.parser;

import com.elsanix.library.model.PostResultContainer;

public final class PostResultContainerParser extends BaseParser<PostResultContainer> {
	@Override
	public String xsltFileName() {
		return "post_dispatch_2.9.xsl";
	}
}
