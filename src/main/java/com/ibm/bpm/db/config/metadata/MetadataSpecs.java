package com.ibm.bpm.db.config.metadata;

import java.util.Properties;

/**
 * The database metadata of one component, read from the install root's
 * properties/dbmetadata/&lt;component&gt;.properties: the JNDI name of its data source (jndiName) and,
 * per database type, the folder of its database scripts (scriptsDir.&lt;name&gt;[.&lt;platform&gt;]).
 */
public class MetadataSpecs {
	private final String component;
	private final Properties metadata;

	MetadataSpecs(String component, Properties metadata) {
		this.component = component;
		this.metadata = metadata;
	}

	public String getJNDIName() {
		return metadata.getProperty("jndiName");
	}

	/**
	 * Each call returns a new Provider that reads this component's Properties.
	 */
	public Provider getProvider() {
		return new Provider();
	}

	/** The database types the component supports. */
	public class Provider {

		/**
		 * The type named by the key: its platform's entry, else the entry of its database product.
		 *
		 * @throws IllegalArgumentException when the component does not support that type
		 */
		public DbType getDbType(DbTypeKey key) {
			// The platform entry comes first, then the product entry. For example, ("DB2",
			// "iSeries", "") looks up scriptsDir.DB2.iSeries, then scriptsDir.DB2. With an empty
			// platform the first key ends in a dot. The version never takes part in the lookup.
			String scriptsDir = metadata.getProperty("scriptsDir." + key.getName() + "." + key.getPlatform(),
					metadata.getProperty("scriptsDir." + key.getName()));
			// A type is unsupported only when neither entry is set.
			if (scriptsDir == null) {
				throw new IllegalArgumentException("The component " + component + " has no metadata for the database type " + key + ".");
			}
			return new DbType(scriptsDir);
		}
	}

	/** One database type of the component. */
	public static class DbType {
		private final String scriptsDir;

		DbType(String scriptsDir) {
			this.scriptsDir = scriptsDir;
		}

		/** The scripts folder: absolute, or starting with ${WAS_INSTALL_ROOT} or ${WAS_HOME}. */
		public String getScriptsDir() {
			return scriptsDir;
		}
	}
}
