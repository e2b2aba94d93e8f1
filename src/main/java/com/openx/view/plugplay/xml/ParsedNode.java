/*
 * Reads one XML element from a pull parser on its start tag, joining its text and skipping its
 * children, and stops on the element's own end tag.
 */
package com.openx.view.plugplay.xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** An element read for its trimmed text; child elements are skipped. */
public class ParsedNode extends ParsedBlock {
    public String name;
    public String value = "";

    public ParsedNode(XmlPullParser parser) throws IOException, XmlPullParserException {
        name = parser.getName();
        StringBuilder text = new StringBuilder();
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.getEventType() == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (parser.getEventType() == XmlPullParser.START_TAG) {
                // Relies on skipElement leaving the parser on the child's end tag, so the next
                // END_TAG the loop sees is this element's own.
                skipElement(parser);
            }
        }
        // Text on either side of a child is joined and then trimmed: <a> x <b/> y </a> gives "x
        // y".
        value = text.toString().trim();
    }
}
