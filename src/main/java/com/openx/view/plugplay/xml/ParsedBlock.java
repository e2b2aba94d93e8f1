/*
 * Gives VAST parser blocks a way to step past an element whose content they do not need.
 */
package com.openx.view.plugplay.xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Base of the VAST pull-parser blocks. */
public class ParsedBlock {
    /** Moves the parser from a start tag to its matching end tag, over any children. */
    protected void skipElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Expects the parser on a START_TAG. For <a><b/></a> starting at a, depth goes to 2 at b,
        // back to 1 at its end, and to 0 at a's end, where the loop stops.
        int depth = 1;
        while (depth != 0) {
            switch (parser.next()) {
                case XmlPullParser.START_TAG: depth++; break;
                case XmlPullParser.END_TAG: depth--; break;
                // A document that ends early returns here instead of looping forever.
                case XmlPullParser.END_DOCUMENT: return;
                default:
            }
        }
    }
}
