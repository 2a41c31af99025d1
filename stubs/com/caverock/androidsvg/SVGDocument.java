// Stand-in for the modified androidsvg SVG the app calls: parses and renders through the served androidsvg, keeps the document's text, and highlights an element by id.
package com.caverock.androidsvg;

import android.graphics.Picture;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.InputSource;

public class SVGDocument extends SVG {

    private static final String HIGHLIGHT_STROKE = "#ffeb3b";

    private String xml;
    private SVG rendered;
    /** Highlighted element ids with the stroke and stroke width they had before. */
    private final Map<String, String[]> highlighted = new HashMap<>();

    private SVGDocument(String xml) throws SVGParseException {
        this.xml = xml;
        this.rendered = SVG.getFromString(xml);
    }

    public static SVGDocument getFromString(String xml) throws SVGParseException {
        return new SVGDocument(xml);
    }

    /** The document's SVG text, with the highlights it has now. */
    public String toXml() {
        return xml;
    }

    /**
     * Turns the highlight of the element with this id on, or off when it is on; with exclusive, other highlights go
     * off. Returns false when the document has no such element.
     */
    public boolean highlight(String elementId, boolean exclusive) {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml)));
            Element target = byId(document, elementId);
            if (target == null) {
                return false;
            }
            if (exclusive) {
                for (String id : highlighted.keySet().toArray(new String[0])) {
                    if (!id.equals(elementId)) {
                        toggle(document, id);
                    }
                }
            }
            toggle(document, elementId);
            StringWriter text = new StringWriter();
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(text));
            rendered = SVG.getFromString(text.toString());
            xml = text.toString();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private void toggle(Document document, String id) {
        Element element = byId(document, id);
        String[] before = highlighted.remove(id);
        if (before != null) {
            restore(element, "stroke", before[0]);
            restore(element, "stroke-width", before[1]);
        } else {
            highlighted.put(id, new String[]{element.getAttribute("stroke"), element.getAttribute("stroke-width")});
            element.setAttribute("stroke", HIGHLIGHT_STROKE);
            element.setAttribute("stroke-width", "4");
        }
    }

    private static void restore(Element element, String name, String value) {
        if (value.isEmpty()) {
            element.removeAttribute(name);
        } else {
            element.setAttribute(name, value);
        }
    }

    private static Element byId(Document document, String id) {
        NodeList elements = document.getElementsByTagName("*");
        for (int i = 0; i < elements.getLength(); i++) {
            Element element = (Element) elements.item(i);
            if (id.equals(element.getAttribute("id"))) {
                return element;
            }
        }
        return null;
    }

    @Override
    public Picture renderToPicture() {
        return rendered.renderToPicture();
    }

    @Override
    public Picture renderToPicture(int widthInPixels, int heightInPixels) {
        return rendered.renderToPicture(widthInPixels, heightInPixels);
    }
}
