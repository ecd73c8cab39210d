/*
 * Stand-in for the host application server's migration framework (not the product's code): the
 * name of the document (file or directory) a transform mapping applies to.
 */
package com.ibm.wsspi.migration.document;

public class TransformMappingKey {
	private final String documentName;

	public TransformMappingKey(String documentName) {
		this.documentName = documentName;
	}

	public String getName() {
		return documentName;
	}
}
