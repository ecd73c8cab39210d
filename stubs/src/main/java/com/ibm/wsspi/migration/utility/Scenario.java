/*
 * Stand-in for the host application server's migration framework (not the product's code): the
 * migration the host runs, from an old product image to a new one.
 */
package com.ibm.wsspi.migration.utility;

import java.net.URL;

public class Scenario {
	private final ProductImage oldImage;
	private final ProductImage newImage;
	private final Logger logger;
	private final URL backupDirectory;

	public Scenario(ProductImage oldImage, ProductImage newImage, Logger logger, URL backupDirectory) {
		this.oldImage = oldImage;
		this.newImage = newImage;
		this.logger = logger;
		this.backupDirectory = backupDirectory;
	}

	public ProductImage getOldProductImage() {
		return oldImage;
	}

	public ProductImage getNewProductImage() {
		return newImage;
	}

	public Logger getLogger() {
		return logger;
	}

	public URL getBackupDirectory() {
		return backupDirectory;
	}
}
