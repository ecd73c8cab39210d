/*
 * Builds namespace-aware DOM documents, either by parsing a file or as an empty xmi:XMI root,
 * copies prefixed namespace declarations from one root to another, and writes a document through a
 * default Transformer. Each method wraps its failures in MigrationException. The path overload of
 * saveDocument opens the file itself and hands the stream to the stream overload, which flushes it
 * but leaves closing to its caller.
 */
package com.ibm.wbicore.migration.appinstall.internal;

import com.ibm.wbicore.migration.MigrationException;
import com.ibm.wbicore.migration.appinstall.AppInstallConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * Loads, creates and saves the XMI documents that MigrateConfigElements moves configuration
 * elements between.
 */
public class XMLHelper {

	public static Document loadXMLDocument(File file) throws MigrationException {
		try {
			// Parsing through newFactory keeps prefixed names such as xmi:id bound to their
			// namespace URIs; any parse or I/O failure is wrapped.
			return newFactory().newDocumentBuilder().parse(file);
		} catch (Exception e) {
			throw new MigrationException(e);
		}
	}

	/**
	 * An empty document whose root is xmi:XMI with the XMI namespace declared.
	 */
	public static Document createDefaultDocument() throws MigrationException {
		try {
			Document doc = newFactory().newDocumentBuilder().newDocument();
			Element root = doc.createElementNS(AppInstallConstants.XMI_NS_VALUE,
					AppInstallConstants.XMI_NS_PREFIX + AppInstallConstants.COLON + AppInstallConstants.XMI_ELEMENT);
			// The prefix is declared as an explicit xmlns:xmi attribute, so the written XML
			// carries the declaration on its root.
			root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI,
					AppInstallConstants.XMLNS_PREFIX + AppInstallConstants.COLON + AppInstallConstants.XMI_NS_PREFIX, AppInstallConstants.XMI_NS_VALUE);
			doc.appendChild(root);
			return doc;
		} catch (Exception e) {
			throw new MigrationException(e);
		}
	}

	/**
	 * Copies the namespace declarations of from's root that to's root lacks.
	 */
	public static void addNamespaces(Document from, Document to) {
		NamedNodeMap attributes = from.getDocumentElement().getAttributes();
		Element root = to.getDocumentElement();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attr = (Attr) attributes.item(i);
			// Only xmlns:<prefix> attributes qualify, so a default xmlns declaration is never
			// copied, and a prefix the target already declares keeps its own value; for example,
			// from declaring xmlns:xmi and xmlns:resources onto to declaring xmlns:xmi adds only
			// xmlns:resources.
			if (attr.getName().startsWith(AppInstallConstants.XMLNS_PREFIX + AppInstallConstants.COLON) && !root.hasAttribute(attr.getName())) {
				root.setAttributeNS(XMLConstants.XMLNS_ATTRIBUTE_NS_URI, attr.getName(), attr.getValue());
			}
		}
	}

	public static void saveDocument(Document doc, String filePath) throws MigrationException {
		// The try-with-resources closes the file after the stream overload has flushed it; only
		// IOException from opening or closing is caught here, since the overload already throws
		// MigrationException.
		try (OutputStream out = new FileOutputStream(filePath)) {
			saveDocument(doc, out);
		} catch (IOException e) {
			throw new MigrationException(e);
		}
	}

	/**
	 * Writes doc to out and flushes it; out stays open, as the caller may be writing a zip entry.
	 */
	public static void saveDocument(Document doc, OutputStream out) throws MigrationException {
		try {
			// No output properties are set, so indentation and encoding are the Transformer's
			// defaults.
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
			out.flush();
		} catch (Exception e) {
			throw new MigrationException(e);
		}
	}

	private static DocumentBuilderFactory newFactory() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory;
	}
}
