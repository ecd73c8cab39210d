/*
 * Stand-in for the host application server's migration framework (not the product's code): an
 * install root of the host with the profile being migrated.
 */
package com.ibm.wsspi.migration.utility;

import com.ibm.wsspi.migration.document.DocumentCollection;

import java.io.File;

public class ProductImage {
	private final File installationDirectory;
	private final Profile profile;

	public ProductImage(File installationDirectory, Profile profile) {
		this.installationDirectory = installationDirectory;
		this.profile = profile;
	}

	public Profile getProfile() {
		return profile;
	}

	/** The documents of the install root. */
	public DocumentCollection getDocumentCollection() {
		return new DocumentCollection(installationDirectory, null);
	}

	public File getInstallationDirectory() {
		return installationDirectory;
	}
}
