/*
 * Captures a start tag's name and attributes, then skips to its end tag so the caller continues
 * after the element.
 */
package com.openx.view.plugplay.xml;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** An element read for its attributes; its children are skipped. */
public class ParsedElement extends ParsedBlock {
    public String name;
    public HashMap<String, String> attributes = new HashMap<>();

    public ParsedElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Must be constructed with the parser on the element's START_TAG, since name, attributes
        // and skipElement all read from that position.
        name = parser.getName();
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        skipElement(parser);
    }
}
