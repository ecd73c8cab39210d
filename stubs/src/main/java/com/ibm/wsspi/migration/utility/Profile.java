/*
 * Stand-in for the host application server's migration framework (not the product's code): a
 * profile directory; its document collection is rooted at that directory.
 */
package com.ibm.wsspi.migration.utility;

import com.ibm.wsspi.migration.document.DocumentCollection;
import java.io.File;

public class Profile {
	private final File directory;

	public Profile(File directory) {
		this.directory = directory;
	}

	public File getDirectory() {
		return directory;
	}

	public DocumentCollection getDocumentCollection() {
		return new DocumentCollection(directory, null);
	}
}
