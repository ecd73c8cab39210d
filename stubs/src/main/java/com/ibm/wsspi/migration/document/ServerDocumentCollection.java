/*
 * Stand-in for the host application server's migration framework (not the product's code): a
 * server directory, with the variables of its variables.xml.
 */
package com.ibm.wsspi.migration.document;

import java.io.File;
import java.util.Properties;

public class ServerDocumentCollection extends DocumentCollection {

	public ServerDocumentCollection(File directory, DocumentCollection parent) {
		super(directory, parent);
	}

	public Properties getVariables() {
		return variables();
	}
}
