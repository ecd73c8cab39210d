/*
 * Stand-in for the host application server's profile template (not the product's code): the
 * template directory named in the profile registry.
 */
package com.ibm.wsspi.profile;

import java.io.File;

public class WSProfileTemplate {

	private final File path;

	public WSProfileTemplate(File path) {
		this.path = path;
	}

	public File getProfileTemplatePath() {
		return path;
	}
}
