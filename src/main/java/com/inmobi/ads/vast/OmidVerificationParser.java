package com.inmobi.ads.vast;

import com.inmobi.ads.modelsv2.NativeTracker;
import com.inmobi.ads.omid.VerificationTracker;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parser for OMID verification tags within VAST AdVerifications.
 * Extracts OMID resources and verification parameters to create
 * VerificationTracker instances for native tracker processing.
 */
public class OmidVerificationParser {
    
    private static final String tag = "b";

    /**
     * Parses OMID verifications from a VAST document and adds them to the VastAd.
     * 
     * @param document The VAST document to parse
     * @param vastAd The VastAd to add trackers to
     */
    public static void parseVerifications(Document document, VastAd vastAd) {
        // Only AdVerifications elements are collected here; each is walked separately so one bad
        // block does not stop the others.
        List<Node> adVerifications = XmlUtils.getNodesByName(document, "AdVerifications");
        if (adVerifications != null && !adVerifications.isEmpty()) {
            for (Node n : adVerifications) {
                try {
                    parseVerificationNode(n, vastAd);
                } catch (Exception e) {
                    // A failure in one AdVerifications block is reported and skipped, leaving
                    // trackers already added from earlier blocks in place.
                    com.inmobi.commons.core.reporting.ErrorReporter.getInstance().report(new com.inmobi.commons.core.events.ErrorEvent(e));
                }
            }
        }
    }

    private static void parseVerificationNode(Node node, VastAd vastAd) {
        // Empty elements are skipped before the name check, so a Verification with no children
        // never yields a tracker.
        if (!node.hasChildNodes()) {
            return;
        }

        switch (node.getNodeName()) {
            // Found an AdVerifications node. Process the children.
            case "AdVerifications":
                if (node.hasChildNodes()) {
                    NodeList childNodeList = node.getChildNodes();
                    int childNodeCount = childNodeList.getLength();
                    
                    for (int i = 0; i < childNodeCount; i++) {
                        // Children are recursed through the same switch; text and whitespace nodes
                        // fall through because their names match no case.
                        parseVerificationNode(childNodeList.item(i), vastAd);
                    }
                }
                break;

            // Process a Verification child from an AdVerifications parent.
            case "Verification":
                // Get the vendor attribute
                String vendor = ((Element) node).getAttribute("vendor");
                
                // Both stay null unless their child element is present and yields text.
                String jsUrl = null;
                String vParams = null;

                // Process the JavaScriptResource child
                Node JavaScriptResourceNode = XmlUtils.getChildNode(node, "JavaScriptResource");
                if (JavaScriptResourceNode != null) {
                    jsUrl = extractOmidResource(JavaScriptResourceNode);
                }

                // Process the VerificationParameters child
                Node VerificationParametersNode = XmlUtils.getChildNode(node, "VerificationParameters");
                if (VerificationParametersNode != null) {
                    vParams = extractVerificationParameters(VerificationParametersNode);
                }

                // Create a VerificationTracker and add it to the VastAd
                if (jsUrl != null) {
                    VerificationTracker vt = new VerificationTracker(
                        vendor, vParams, jsUrl, NativeTracker.TrackerEventType.TRACKER_EVENT_TYPE_OMID, null);
                    vastAd.addTracker(vt);
                }
                break;
        }
    }

    /**
     * Extracts OMID resource URL from JavaScriptResource node.
     * Only processes resources whose apiFramework starts with "omid".
     * 
     * @param node The JavaScriptResource node
     * @return The OMID resource URL, or null if not found
     */
    private static String extractOmidResource(Node node) {
        // The name check repeats the caller's lookup, so any other node passed in returns null.
        if (node.hasChildNodes()) {
            switch (node.getNodeName()) {
                case "JavaScriptResource":
                    // Check if this is an OMID resource
                    String apiFramework = ((Element)node).getAttribute("apiFramework");
                    // Only apiFramework values beginning with "omid" are accepted; others give
                    // null and so add no tracker.
                    if (apiFramework != null && apiFramework.startsWith("omid")) {
                        String resourceUrl = XmlUtils.getNodeText(node);
                        if (resourceUrl != null) {
                            return resourceUrl;
                        }
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * Extracts verification parameters from VerificationParameters node.
     * 
     * @param node The VerificationParameters node
     * @return The verification parameters string, or null if not found
     */
    private static String extractVerificationParameters(Node node) {
        // A VerificationParameters element with no children gives null rather than an empty
        // string.
        if (node.hasChildNodes()) {
            switch (node.getNodeName()) {
                case "VerificationParameters":
                    String vParams = XmlUtils.getNodeText(node);
                    if (vParams != null) {
                        return vParams;
                    }
                    break;
            }
        }
        return null;
    }
}
