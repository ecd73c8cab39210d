/*
 * Stand-in for the host application server's config object (not the product's code): one element
 * of a config document, its attributes and its child elements.
 */
package com.ibm.wsspi.runtime.config;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConfigObject {
	private final Element element;

	ConfigObject(Element element) {
		this.element = element;
	}

	/** The child elements named feature: Strings for text-only ones, ConfigObjects otherwise. */
	public List getObjectList(String feature) {
		List<Object> list = new ArrayList<>();
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals(feature)) {
				Element e = (Element) n;
				boolean textOnly = !e.hasAttributes() && e.getElementsByTagName("*").getLength() == 0;
				list.add(textOnly ? e.getTextContent() : new ConfigObject(e));
			}
		}
		return list;
	}

	/** The child element named feature, or the element whose xmi:id the attribute feature holds. */
	public ConfigObject getObject(String feature) {
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals(feature)) {
				return new ConfigObject((Element) n);
			}
		}
		String id = element.getAttribute(feature);
		NodeList all = element.getOwnerDocument().getElementsByTagName("*");
		for (int i = 0; !id.isEmpty() && i < all.getLength(); i++) {
			if (((Element) all.item(i)).getAttribute("xmi:id").equals(id)) {
				return new ConfigObject((Element) all.item(i));
			}
		}
		return null;
	}

	public String getString(String attr, String dflt) {
		return isSet(attr) ? element.getAttribute(attr) : dflt;
	}

	public int getInt(String attr, int dflt) {
		return isSet(attr) ? Integer.parseInt(element.getAttribute(attr).trim()) : dflt;
	}

	public boolean getBoolean(String attr, boolean dflt) {
		return isSet(attr) ? Boolean.parseBoolean(element.getAttribute(attr).trim()) : dflt;
	}

	public boolean isSet(String attr) {
		return element.hasAttribute(attr);
	}

	/** The type name: the text after ':' in xmi:type, or else in the element name. */
	public String getTypeName() {
		String type = isSet("xmi:type") ? element.getAttribute("xmi:type") : element.getNodeName();
		return type.substring(type.indexOf(':') + 1);
	}
}
