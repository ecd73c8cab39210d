/*
 * Stand-in for the host application server's product directory (not the product's code): reads
 * <install>/properties/version/<ID>.product, <product><id>ID</id><version>V</version></product>.
 */
package com.ibm.websphere.product;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

public class WASDirectory {

	private final String installDir;

	public WASDirectory(String installDir) {
		this.installDir = installDir;
	}

	/** The installed product's record, or null when it is not installed or its file cannot be read. */
	public WASProductInfo getWASProductInfo(String productId) {
		File file = new File(installDir, "properties/version/" + productId + ".product");
		if (!file.isFile()) {
			return null;
		}
		try {
			return new WASProductInfo(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
					.getElementsByTagName("version").item(0).getTextContent().trim());
		} catch (Exception e) {
			return null;
		}
	}
}
