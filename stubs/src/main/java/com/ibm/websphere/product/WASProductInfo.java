/*
 * Stand-in for the host application server's product version record (not the product's code).
 */
package com.ibm.websphere.product;

public class WASProductInfo {

	private final String version;

	public WASProductInfo(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}
}
