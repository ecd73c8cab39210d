/*
 * Stand-in for the host application server's config service (not the product's code): reads the
 * XML documents of a profile's config directory (<root>/cells/<cell>/...) with a plain DOM parser.
 */
package com.ibm.wsspi.runtime.config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ConfigService {
	private final String path;
	private final String[] names = new String[5];

	ConfigService(String path, String cell, String node, String server, String cluster) {
		this.path = path;
		names[0] = cell;
		names[2] = cluster;
		names[3] = node;
		names[4] = server;
	}

	public String getPath() {
		return path;
	}

	/** A scope at the given depth (0 cell, 2 cluster, 3 node, 4 server), holding this service's names. */
	public ConfigScope createScope(int depth) {
		return new ConfigScope(path, names.clone(), depth);
	}

	/** The top objects of the document: the children of an xmi:XMI root, else the root itself. */
	public List<ConfigObject> getDocumentObjects(ConfigScope scope, String relPath) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(scope.getAbsolutePath(relPath))).getDocumentElement();
		List<ConfigObject> objects = new ArrayList<>();
		if (!root.getNodeName().equals("xmi:XMI")) {
			objects.add(new ConfigObject(root));
		}
		else {
			for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					objects.add(new ConfigObject((Element) n));
				}
			}
		}
		return objects;
	}
}
