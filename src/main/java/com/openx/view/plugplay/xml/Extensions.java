package com.openx.view.plugplay.xml;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Extensions extends ParsedBlock {

    public ArrayList<Extension> extensions;

    public Extensions(XmlPullParser parser) throws IOException, XmlPullParserException {
        extensions = new ArrayList<>();

        // The parser must be on the Extensions start tag; the loop ends at the first end tag it
        // reaches, which after skipping children is Extensions' own.
        parser.require(XmlPullParser.START_TAG, null, "Extensions");
        while (parser.next() != XmlPullParser.END_TAG) {
            // Text, whitespace and other non-start events between children are skipped.
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }

            String name = parser.getName();
            if (name != null && name.equals("Extension")) {
                // Extension must consume its element and leave the parser on its end tag, which
                // the next require verifies.
                parser.require(XmlPullParser.START_TAG, null, "Extension");
                extensions.add(new Extension(parser));
                parser.require(XmlPullParser.END_TAG, null, "Extension");
            } else {
                // Unknown child elements are skipped whole so their nested tags do not end the
                // loop early.
                skipElement(parser);
            }
        }

    }
}
