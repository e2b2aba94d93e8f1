// Stand-in for the InMobi SDK (VAST internals): only the members this app calls, under the names it calls.
package com.inmobi.ads.vast;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtils {
    public static List<Node> getNodesByName(Document document, String name) {
        List<Node> nodes = new ArrayList<>();
        NodeList list = document.getElementsByTagName(name);
        for (int i = 0; i < list.getLength(); i++) {
            nodes.add(list.item(i));
        }
        return nodes;
    }

    public static Node getChildNode(Node node, String name) {
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            if (name.equals(children.item(i).getNodeName())) {
                return children.item(i);
            }
        }
        return null;
    }

    public static String getNodeText(Node node) {
        String text = node.getTextContent();
        return text == null ? null : text.trim();
    }
}
