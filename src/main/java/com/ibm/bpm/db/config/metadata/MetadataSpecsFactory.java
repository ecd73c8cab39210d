package com.ibm.bpm.db.config.metadata;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the database metadata of a component from an install root.
 */
public enum MetadataSpecsFactory {
	INSTANCE;

	/**
	 * @throws IOException when the install root holds no metadata for the component
	 */
	public MetadataSpecs create(String componentName, String installRoot) throws IOException {
		// For example, component "BPC" reads <installRoot>/properties/dbmetadata/BPC.properties.
		File file = new File(installRoot, "properties" + File.separator + "dbmetadata" + File.separator + componentName + ".properties");
		Properties metadata = new Properties();
		// A missing file throws FileNotFoundException, which is the IOException the javadoc names.
		InputStream in = new FileInputStream(file);
		try {
			metadata.load(in);
		} finally {
			in.close();
		}
		return new MetadataSpecs(componentName, metadata);
	}
}
