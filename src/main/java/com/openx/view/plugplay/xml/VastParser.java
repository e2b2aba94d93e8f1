/*
 * Parses a VAST XML string into a DOM document and answers lookups on it. Creative-level getters
 * read the parser passed in, not this one, and pick the index-th Creative element found anywhere
 * in that document. The tracker and tracking-URL collectors walk from this parser through the
 * wrappedParser links. Those links, set with setWrappedParser, must be in place before collecting,
 * or wrapped responses are not counted. Missing elements give null rather than exceptions.
 */
package com.openx.view.plugplay.xml;

import com.openx.view.plugplay.error.VastException;
import com.openx.view.plugplay.models.events.AdParseResult;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * One VAST response, linked to the response of its wrapper's VASTAdTagURI. Creative-level
 * getters take the parser to read and the creative index; trackers are collected along the chain.
 */
public class VastParser {
    /**
     * Matched exactly against a MediaFile's type attribute, so case and any parameters must match:
     * "video/MP4" counts as unsupported.
     */
    private static final List<String> SUPPORTED_MEDIA = Arrays.asList("video/mp4", "video/3gpp", "video/webm", "video/mkv");
    private final Document document;
    private VastParser wrappedParser;

    /**
     * Any failure, whether in configuring the factory or in parsing, surfaces only as a
     * VastException carrying the original message.
     */
    public VastParser(String xml) throws VastException {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // Android's own factory has no such feature and throws; it parses with its defaults.
            }
            // Keeps entity references as nodes instead of substituting their replacement text.
            factory.setExpandEntityReferences(false);
            document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new VastException(e.getMessage());
        }
    }

    public VastParser getWrappedParser() { return wrappedParser; }

    public void setWrappedParser(VastParser parser) { wrappedParser = parser; }

    /**
     * Searches the whole document of the given parser and returns null when it has no
     * VASTAdTagURI.
     */
    public String getNextVastUrl(VastParser parser) {
        return first(parser.document.getDocumentElement(), "VASTAdTagURI");
    }

    public String getMidRollTrackingUrl(VastParser parser, int index) { return tracking(parser.creative(index), "midpoint"); }

    public String getLinearTrackingUrl(VastParser parser, int index) { return tracking(parser.creative(index), "start"); }

    public String getImageTrackingUrl(VastParser parser, int index) { return tracking(parser.creative(index), "creativeView"); }

    /**
     * Reads the first Error element of the whole document, whatever the index.
     */
    public String getErrorUrl(VastParser parser, int index) { return first(parser.document.getDocumentElement(), "Error"); }

    public String getUnsupportedImageFileUrl(VastParser parser, int index) { return first(parser.creative(index), "StaticResource"); }

    /**
     * A creative without an id attribute gives the empty string, as DOM getAttribute does; an
     * index past the last creative gives null.
     */
    public String getCreativeId(VastParser parser, int index) {
        Element creative = parser.creative(index);
        return creative != null ? creative.getAttribute("id") : null;
    }

    /** The first MediaFile of a supported type, "invalid media file" if none is, null without any. */
    public String getMediaFileUrl(VastParser parser, int index) {
        Element creative = parser.creative(index);
        NodeList files = creative != null ? creative.getElementsByTagName("MediaFile") : null;
        if (files == null || files.getLength() == 0) {
            return null;
        }
        // Document order decides: with types video/ogg then video/mp4, the second file's trimmed
        // URL is returned.
        for (int i = 0; i < files.getLength(); i++) {
            Element file = (Element) files.item(i);
            if (SUPPORTED_MEDIA.contains(file.getAttribute("type"))) {
                return file.getTextContent().trim();
            }
        }
        return "invalid media file";
    }

    /** Tracking URLs of the event named like the result ("impression", "click", "error", "close"). */
    public ArrayList<String> getTrackingUrls(AdParseResult result) {
        // Drops the first three characters of the constant's name and lower-cases the rest, so a
        // constant named ON_CLICK would give "click"; a name shorter than three characters throws.
        String event = result.name().substring(3).toLowerCase(Locale.ROOT);
        ArrayList<String> urls = new ArrayList<>();
        // Walks this response, then each wrapped one until a null link, so the chain must not
        // loop; every match is kept, duplicates included.
        for (VastParser p = this; p != null; p = p.wrappedParser) {
            NodeList list = p.document.getElementsByTagName("Tracking");
            for (int i = 0; i < list.getLength(); i++) {
                Element tracking = (Element) list.item(i);
                if (event.equals(tracking.getAttribute("event"))) {
                    urls.add(tracking.getTextContent().trim());
                }
            }
        }
        return urls;
    }

    public ArrayList<ImpressionTracker> getImpressionTrackers() {
        ArrayList<ImpressionTracker> trackers = new ArrayList<>();
        for (String url : texts("Impression")) {
            trackers.add(new ImpressionTracker(url));
        }
        return trackers;
    }

    public ArrayList<ClickTracker> getClickTrackers() {
        ArrayList<ClickTracker> trackers = new ArrayList<>();
        for (String url : texts("ClickTracking")) {
            trackers.add(new ClickTracker(url));
        }
        return trackers;
    }

    /**
     * Same walk as getTrackingUrls: this response first, then the wrapped ones, each in document
     * order.
     */
    private ArrayList<String> texts(String tag) {
        ArrayList<String> texts = new ArrayList<>();
        for (VastParser p = this; p != null; p = p.wrappedParser) {
            NodeList list = p.document.getElementsByTagName(tag);
            for (int i = 0; i < list.getLength(); i++) {
                texts.add(list.item(i).getTextContent().trim());
            }
        }
        return texts;
    }

    /**
     * Counts Creative elements anywhere in the document; a negative index also gives null, because
     * NodeList.item returns null when out of range.
     */
    private Element creative(int index) {
        NodeList creatives = document.getElementsByTagName("Creative");
        return index < creatives.getLength() ? (Element) creatives.item(index) : null;
    }

    /**
     * A null scope or no match gives null; only the first descendant in document order is read.
     */
    private static String first(Element scope, String tag) {
        NodeList list = scope != null ? scope.getElementsByTagName(tag) : null;
        return list != null && list.getLength() > 0 ? list.item(0).getTextContent().trim() : null;
    }

    /**
     * Returns the text of the first Tracking element in scope whose event attribute equals the
     * name exactly, for example "start"; otherwise null.
     */
    private static String tracking(Element scope, String event) {
        NodeList list = scope != null ? scope.getElementsByTagName("Tracking") : null;
        for (int i = 0; list != null && i < list.getLength(); i++) {
            Element tracking = (Element) list.item(i);
            if (event.equals(tracking.getAttribute("event"))) {
                return tracking.getTextContent().trim();
            }
        }
        return null;
    }
}
