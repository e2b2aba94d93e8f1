/*
 * Builds a SAX parser over NekoHTML's HTML configuration, so malformed HTML produces ordinary SAX
 * events that XML tools can consume.
 */
package com.elsanix.library.net.sax;

import org.apache.xerces.parsers.AbstractSAXParser;
import org.cyberneko.html.HTMLConfiguration;

public final class SAXParserEx extends AbstractSAXParser {
	public SAXParserEx() {
		super(new HTMLConfiguration());
		
		//no lowercasing
		fConfiguration.setProperty("http://cyberneko.org/html/properties/names/elems", "auto");
		fConfiguration.setProperty("http://cyberneko.org/html/properties/names/attrs", "auto");
	}
}
