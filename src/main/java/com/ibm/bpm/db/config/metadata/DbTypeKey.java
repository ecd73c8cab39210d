package com.ibm.bpm.db.config.metadata;

/**
 * Names a database type of the component metadata: the database product ("Derby", "DB2",
 * "Oracle", "Informix", "SQL Server"), its platform ("embedded", "networkServer", "distributed",
 * "iSeries" or "") and its version ("" for any).
 */
public class DbTypeKey {
	private final String name;
	private final String platform;
	private final String version;

	public DbTypeKey(String name, String platform, String version) {
		this.name = name;
		// A null platform or version becomes "", so a key built with null equals one built with
		// "", and toString never prints "null" for them.
		this.platform = platform == null ? "" : platform;
		this.version = version == null ? "" : version;
	}

	public String getName() {
		return name;
	}

	public String getPlatform() {
		return platform;
	}

	public String getVersion() {
		return version;
	}

	public boolean equals(Object other) {
		// Keys are equal when their "name/platform/version" texts are. hashCode must keep hashing
		// that same text.
		return other instanceof DbTypeKey && toString().equals(other.toString());
	}

	public int hashCode() {
		return toString().hashCode();
	}

	public String toString() {
		return name + "/" + platform + "/" + version;
	}
}
