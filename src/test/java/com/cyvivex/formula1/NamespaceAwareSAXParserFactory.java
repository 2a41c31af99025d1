/*
 * Wraps the JDK's default SAX factory with namespace awareness switched on and hands parser
 * creation and feature calls to it, so parsers made through this class report namespaced element
 * names.
 */
package com.cyvivex.formula1;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/** The JDK's SAX parser, namespace-aware as Android's is, so that androidsvg sees element names on the JVM too. */
public class NamespaceAwareSAXParserFactory extends SAXParserFactory {

    /**
     * newDefaultInstance takes the JDK's built-in factory and ignores the configured one, which
     * may be this class, so no lookup loops back here.
     */
    private final SAXParserFactory factory = SAXParserFactory.newDefaultInstance();

    public NamespaceAwareSAXParserFactory() {
        // Set once, before any parser is made; parsers the wrapped factory creates take the
        // setting from it.
        factory.setNamespaceAware(true);
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        return factory.newSAXParser();
    }

    @Override
    public void setFeature(String name, boolean value)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        factory.setFeature(name, value);
    }

    @Override
    public boolean getFeature(String name)
            throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return factory.getFeature(name);
    }
}
