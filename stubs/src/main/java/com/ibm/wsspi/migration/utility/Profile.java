/*
 * Stand-in for the host application server's migration framework (not the product's code): a
 * profile directory; its document collection is rooted at that directory.
 */
package com.ibm.wsspi.migration.utility;

import com.ibm.wsspi.migration.document.DocumentCollection;
import java.io.File;
import java.net.URL;

public class Profile {
	private final File directory;

	public Profile(File directory) {
		this.directory = directory;
	}

	public File getDirectory() {
		return directory;
	}

	/** A plain file URL (not percent-encoded) of the profile directory. */
	public URL getAbsoluteUrl() {
		return getDocumentCollection().getAbsoluteUrl();
	}

	/** The profile's cell: the directory under config/cells. */
	public String getCellName() {
		String[] cells = new File(directory, "config/cells").list();
		return cells == null || cells.length == 0 ? null : cells[0];
	}

	public DocumentCollection getDocumentCollection() {
		return new DocumentCollection(directory, null);
	}
}
